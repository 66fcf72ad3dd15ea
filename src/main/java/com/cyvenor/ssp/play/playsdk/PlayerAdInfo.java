/*
 * Holds the settings of one player ad: its link, tag, button text, display time, pause rule,
 * TrueView flag and length, and video size. Every field except vipText is public, so callers can
 * use them directly or through the getters and setters, which do no checking. The two-argument
 * constructor fills only vipText and adTag; every other field keeps its Java default of null, 0 or
 * false until set.
 */
package com.cyvenor.ssp.play.playsdk;

/**
 * Declared final, so it cannot be subclassed.
 */
public final class PlayerAdInfo {
    // 试看按钮文案
    private String vipText;
    // 广告链接
    public String url;
    // 广告标识
    public String adTag;
    // 广告按钮文案
    public String adButtonName;
    // 广告显示时间
    public int adDuration;
    // 广告是否可暂停
    public boolean canPause;
    // 是否为TrueView广告
    public boolean isTrueViewAd;
    // TrueView广告时长
    public int trueViewDuration;
    // 广告分辨率
    public int adVideoWidth;
    /**
     * Pairs with adVideoWidth; both stay 0 until set.
     */
    public int adVideoHeight;

    public String getAdButtonName() {
        return adButtonName;
    }

    public int getAdDuration() {
        return adDuration;
    }

    public String getAdTag() {
        return adTag;
    }

    public int getAdVideoHeight() {
        return adVideoHeight;
    }

    public int getAdVideoWidth() {
        return adVideoWidth;
    }

    public int getTrueViewDuration() {
        return trueViewDuration;
    }

    public String getUrl() {
        return url;
    }

    /**
     * vipText is private, so this getter and setVipText are the only way to reach it from outside
     * the class.
     */
    public String getVipText() {
        return vipText;
    }

    public boolean isCanPause() {
        return canPause;
    }

    public boolean isTrueViewAd() {
        return isTrueViewAd;
    }

    public void setAdButtonName(String adButtonName) {
        this.adButtonName = adButtonName;
    }

    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public void setAdVideoHeight(int adVideoHeight) {
        this.adVideoHeight = adVideoHeight;
    }

    public void setAdVideoWidth(int adVideoWidth) {
        this.adVideoWidth = adVideoWidth;
    }

    public void setCanPause(boolean canPause) {
        this.canPause = canPause;
    }

    /**
     * The setter drops the is prefix of the field isTrueViewAd, so it pairs with the getter
     * isTrueViewAd() as a property named trueViewAd.
     */
    public void setTrueViewAd(boolean trueViewAd) {
        isTrueViewAd = trueViewAd;
    }

    public void setTrueViewDuration(int trueViewDuration) {
        this.trueViewDuration = trueViewDuration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVipText(String vipText) {
        this.vipText = vipText;
    }

    public PlayerAdInfo() {
    }

    public PlayerAdInfo(String vipText, String adTag) {
        this.vipText = vipText;
        this.adTag = adTag;
    }
}
