/*
 * Mutable data holder for one ad widget. It holds the widget type, click and resource URLs, title,
 * thumbnail, error state, the VAST ad, timing values such as roll time, countdown and duration,
 * and the controller that loaded it. Some setters return this so calls can be chained, while the
 * others return void. As a Parcelable it carries only six strings: click URL, click-through,
 * resource URL, title, widget type and adLogoAndOriginName. Fields set only through setters, among
 * them uuid, the VAST ad and the loader, are not restored on the receiving side.
 */
package com.teltenix.ads.api.render;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.mgutil.StringUtils2;
import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.AwayAppType;
import com.teltenix.ads.api.CornerType;
import com.teltenix.ads.api.loader.AdController;
import com.teltenix.model.VASTAd;
import com.teltenix.net.bean.BaseAdWidgetInfoImpBean;

public class AdWidgetInfo extends BaseAdWidgetInfoImpBean implements AdWidgetInfoImp {
    // Parcelable接口的实现
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in AdWidgetInfo(Parcel); a new parcelled field
        // has to go at the same position in both.
        dest.writeString(mClickUrl);
        dest.writeString(mClickThrought);
        dest.writeString(mResourceUrl);
        dest.writeString(mTitleText);
        dest.writeString(mWidgetType);
        dest.writeString(adLogoAndOriginName);
    }

    /**
     * The covariant return lets chained calls keep the AdWidgetInfo type rather than the interface
     * type.
     */
    @Override
    public AdWidgetInfo setWidgetType(String widgetType) {
        mWidgetType = widgetType;
        return this;
    }

    // Parcelable.Creator接口的实现
    public static final Parcelable.Creator<AdWidgetInfo> CREATOR = new Parcelable.Creator<AdWidgetInfo>() {
        // Android uses this public static CREATOR field to rebuild instances; each one goes
        // through the Parcel constructor.
        @Override
        public AdWidgetInfo createFromParcel(Parcel in) {
            return new AdWidgetInfo(in);
        }

        @Override
        public AdWidgetInfo[] newArray(int size) {
            return new AdWidgetInfo[size];
        }
    };

    /**
     * Each instance built this way gets a fresh random uuid.
     */
    public AdWidgetInfo(@NonNull String widgetType) {
        mWidgetType = widgetType;
        uuid = StringUtils2.randomUuid();
    }

    /**
     * Reads the same six strings in writeToParcel order. uuid is never written, so it stays null
     * here, and every other field keeps its declared initial value.
     */
    public AdWidgetInfo(Parcel in) {
        this.mClickUrl = in.readString();
        this.mClickThrought = in.readString();
        this.mResourceUrl = in.readString();
        this.mTitleText = in.readString();
        this.mWidgetType = in.readString();
        this.adLogoAndOriginName = in.readString();
    }

    public AdWidgetInfo setCornerType(CornerType cornerType) {
        this.cornerType = cornerType;
        return this;
    }




    private String mAdDiscription;
    private String contLabel;
    private String incentEntryce;
    private VASTAd mVast;
    /**
     * Returned by getAdDurationRemain; 0 until setAdDrationRemain is called.
     */
    private int mAdDrationRemain = 0;
    private String mClickUrl;
    private String mClickThrought;
    private String mResourceUrl;
    private String mTitleText;
    private String thumbnailPic;
    @NonNull
    private String mWidgetType = "";
    private int mResType = 0;
    /**
     * Error state starts as code 0 with message "unknown" until setErrorCode or setErrorMsg
     * replaces it.
     */
    private int mErrorCode = 0;
    private String mErrorMsg = "unknown";
    /**
     * Reported by getAwayAppType; stays AWAY_APP_TYPE_NO unless setAwayAppType is called.
     */
    private AwayAppType mAwayAppType = AwayAppType.AWAY_APP_TYPE_NO;
    private boolean isAutoLand = false;
    private boolean mAdLogEnnable;
    private int SchGuideA;
    private int SchGuideM;
    private String mAdOrigin;
    private boolean isAdComplete;
    private int mAidColor;
    private int rollTime;
    private float triggeringTime;
    /**
     * The AdController exposed through getLoaderInterface; it travels only with the object and is
     * not parcelled.
     */
    private AdController loaderInterface;
    private int pauseType;
    private boolean isPlayerUse;
    private int countDown;
    private CornerType cornerType;
    private int duration;
    private boolean preLoad;
    private String dianaData;
    /**
     * Random after the String constructor, null after Parcel reconstruction, and replaceable
     * through setUuid.
     */
    @Nullable
    private String uuid;

    public boolean getPreLoad() {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public CornerType getCornerType() {
        return cornerType;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setContLabel(String contLabel) {
        this.contLabel = contLabel;
    }

    public void setRollTime(int rollTime) {
        this.rollTime = rollTime;
    }

    public int getRollTime() {
        return rollTime;
    }

    public float getTriggeringTime() {
        return triggeringTime;
    }

    public void setTriggeringTime(float triggeringTime) {
        this.triggeringTime = triggeringTime;
    }

    /**
     * One-way: nothing in this class clears isAdComplete, so once set it stays true for this
     * object.
     */
    public AdWidgetInfo setAdComplete() {
        this.isAdComplete = true;
        return this;
    }

    public boolean isAdComplete() {
        return isAdComplete;
    }

    public void setAdOrigin(String adOrigin) {
        mAdOrigin = adOrigin;
    }

    public String getAdOrigin(){
        return mAdOrigin;
    }
    public void setSchGuideA(int schGuideA) {
        SchGuideA = schGuideA;
    }

    public int getSchGuideA() {
        return SchGuideA;
    }

    public void setSchGuideM(int schGuideM) {
        SchGuideM = schGuideM;
    }

    public int getSchGuideM() {
        return SchGuideM;
    }

    public void setAdLogEnnable(boolean isAdLogEnnable) {
        mAdLogEnnable = isAdLogEnnable;
    }

    public boolean isAdLogEnnable() {
        return mAdLogEnnable;
    }

    public void setAutoLand(boolean autoLand) {

        isAutoLand = autoLand;
    }

    public boolean autoLand() {
        return isAutoLand;
    }

    public String getIncentEntryce() {
        return incentEntryce;
    }

    public String getContLabel() {
        return contLabel;
    }

    public AdWidgetInfo setUuid(@Nullable String uuid) {
        this.uuid = uuid;
        return this;
    }

    @Override
    @NonNull
    public String getWidgetType() {
        return mWidgetType;
    }

    @Override
    public String getValuesTag() {
        return null;
    }

    @Override
    public void setValuesTag(String valuesTag) {

    }

    @Override
    public int getAdDurationRemain() {
        return mAdDrationRemain;
    }

    @Override
    public AwayAppType getAwayAppType() {
        return mAwayAppType;
    }

    @Override
    public String getThumbnailPic() {
        return thumbnailPic;
    }

    @Override
    public String getClickUrl() {
        return mClickUrl;
    }

    public int getResType(){
        return mResType;
    }

    @Override
    public String getClickThrought() {
        return mClickThrought;
    }

    @Override
    public String getResourceUrl() {
        return mResourceUrl;
    }

    @Override
    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public boolean isPlayerUse() {
        return isPlayerUse;
    }

    @Nullable
    @Override
    public String getAdLogoAndOriginName() {
        // adLogoAndOriginName is inherited and is one of the six parcelled strings.
        return adLogoAndOriginName;
    }

    @Override
    public AdController getLoaderInterface() {
        return loaderInterface;
    }

    public AdWidgetInfo setThumnailPic(String pic) {
        thumbnailPic = pic;
        return this;
    }

    public AdWidgetInfo setPlayerUse(boolean use) {
        isPlayerUse = use;
        return this;
    }

    public AdWidgetInfo setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
        return this;
    }

    public AdWidgetInfo setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
        return this;
    }

    public AdWidgetInfo setIncentEntryce(String entryce) {
        this.incentEntryce = entryce;
        return this;
    }

    public AdWidgetInfo setLoaderInterface(AdController loaderInterface) {
        this.loaderInterface = loaderInterface;
        return this;
    }

    public AdWidgetInfo setAwayAppType(AwayAppType awayAppType) {
        this.mAwayAppType = awayAppType;
        return this;
    }

    public void setAdDrationRemain(int adDrationRemain) {
        mAdDrationRemain = adDrationRemain;
    }

    public int getPauseType() {
        return pauseType;
    }

    @Override
    public void setPauseType(int type) {
        pauseType = type;
    }

    @Override
    public int getAidColor() {
        return mAidColor;
    }

    public AdWidgetInfo setAidColor(int aidColor) {
        mAidColor = aidColor;
        return this;
    }

    /**
     * cid and mid are inherited and have no setter in this class.
     */
    public String getCid() {
        return cid;
    }

    public void setResType(int mResType) {
        this.mResType = mResType;
    }

    @Override
    public String getMid() {
        return mid;
    }

    public AdWidgetInfo setClickUrl(String clickUrl) {
        this.mClickUrl = clickUrl;
        return this;
    }

    public AdWidgetInfo setClickThrought(String clickThrought) {
        this.mClickThrought = clickThrought;
        return this;
    }

    public AdWidgetInfo setResourceUrl(String resourceUrl) {
        this.mResourceUrl = resourceUrl;
        return this;
    }

    public void setDiscription(String discription) {
        this.mAdDiscription = discription;
    }

    @Nullable
    public String getDiscription() {
        return mAdDiscription;
    }

    public void setVast(VASTAd ad) {
        mVast = ad;
    }

    public VASTAd getVast() {
        return mVast;
    }

    @Nullable
    public String getUuid() {
        return uuid;
    }

    public AdWidgetInfo setDianaData(String dianaData) {
        this.dianaData = dianaData;
        return this;
    }

    public String getDianaData() {
        return dianaData;
    }
}
