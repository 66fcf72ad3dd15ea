/*
 * Flat set of splash ad parameters. build copies the landing page, jump type, origin, error code
 * and message, and title out of a CustomBootAdBean, and turns its away-app type into the
 * jumpConfirm flag. Transfer, jumpkind, jumpid and the playback position are not copied and must
 * be set through their own setters.
 */
package com.teltenix.net.bean;

import android.os.Parcel;

import com.teltenix.ads.api.AwayAppType;

/**
 * 参数集合
 */
public class ExSplashAdBean {
    public void build(CustomBootAdBean info) {
        // A null source returns early and leaves every field at its current value.
        if (info == null) {
            return;
        }

        this.pageUrl = info.getPageUrl();
        // True only when the away-app type is AWAY_APP_TYPE_YES; NO or any other value gives
        // false.
        this.jumpConfirm = info.getAwayAppType()== AwayAppType.AWAY_APP_TYPE_YES;
        this.jump_type = info.getJump_type();
        // On a plain CustomBootAdBean both getAdOrigin and getTitleText return null, so origin and
        // title end up null after build.
        this.origin = info.getAdOrigin();
        this.mErrorCode=info.getErrorCode();
        this.mErrorMsg=info.getErrorMsg();
        this.title = info.getTitleText();
    }
   private int      mErrorCode = 0;
   private String  mErrorMsg   = "unknown";
   private  long  mAdCurrentPosition;
    /**
     * Returns the value stored by setAdCurrentPosition, which is 0 until that setter is called.
     */
    public long getAdDurationRemain() {
        return mAdCurrentPosition;
    }
    public ExSplashAdBean setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
        return this;
    }

    public ExSplashAdBean setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
        return this;
    }
    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
    public ExSplashAdBean() {
    }

    /**
     * Reads nothing from the parcel, so an instance built this way holds only default values.
     */
    public ExSplashAdBean(Parcel in) {

    }

    public ExSplashAdBean setAdCurrentPosition(long curPosition){
        this.mAdCurrentPosition = curPosition;
        return this;
    }


    //广告的标题
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
    private String origin;

    public void setOrigin(final String origin) {
        this.origin = origin;
    }

    public String getAdOrigin() {
        return origin;
    }


    public String pageUrl;
    private boolean jumpConfirm = false;

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setJumpConfirm(boolean jumpConfirm) {
        this.jumpConfirm = jumpConfirm;
    }

    public boolean needJumpConfirm() {
        return jumpConfirm;
    }

    public int transfer;
    public void setTransfer(int transfer) {
        this.transfer = transfer;
    }

    public int getTransfer() {
        return transfer;
    }

    public String jump_type;	//跳转效果

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String jumpkind;		//跳转效果
    public void setJumpkind(String jumpkind) {
        this.jumpkind = jumpkind;
    }

    public String getJumpkind() {
        return jumpkind;
    }

    public String jumpid;		//跳转方式
    public void setJumpid(String jumpid) {
        this.jumpid = jumpid;
    }

    public String getJumpid() {
        return jumpid;
    }



}
