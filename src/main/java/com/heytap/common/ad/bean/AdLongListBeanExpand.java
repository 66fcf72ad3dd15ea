/*
 * Builds a subclass instance from an existing AdLongListBean by copying most of its fields one by
 * one, then adds two ints, adIndex and adStart.
 */
package com.heytap.common.ad.bean;

public class AdLongListBeanExpand extends AdLongListBean {
    public int adIndex;  //  用于标识广告的索引
    public int adStart;

    /**
     * bean must be non-null. References are shared, not cloned, so mats and adLogo point at the
     * same objects as in bean. The fields adUid, isAdvertorial, tracks, isMute, lastPlayPosition,
     * ext, liveInfo and blockingTags are not copied and keep this object's own initial values,
     * such as a fresh adUid and isMute true.
     */
    public  AdLongListBeanExpand(AdLongListBean bean, int adIndex, int adStart){
        this.id = bean.id;
        this.typeCode = bean.typeCode;
        this.styleCode = bean.styleCode;
        this.title = bean.title;
        this.subTitle = bean.subTitle;
        this.targetUrl = bean.targetUrl;
        this.mats = bean.mats;
        this.btnText = bean.btnText;
        this.dplUrl = bean.dplUrl;
        this.instantUrl = bean.instantUrl;
        this.videoUrl = bean.videoUrl;
        this.videoDuration = bean.videoDuration;
        this.videoActionType = bean.videoActionType;
        this.pkg = bean.pkg;
        this.appSize = bean.appSize;
        this.traceId = bean.traceId;
        this.channel = bean.channel;
        this.bizType = bean.bizType;
        this.appId = bean.appId;
        this.downloadToken = bean.downloadToken;
        this.privacyJump = bean.privacyJump;
        this.versionName = bean.versionName;
        this.permissionJump = bean.permissionJump;
        this.developer = bean.developer;
        this.oneWordDesc = bean.oneWordDesc;
        this.adText = bean.adText;
        this.appName = bean.appName;
        this.downloadCount = bean.downloadCount;
        this.testTag = bean.testTag;
        this.adLogo = bean.adLogo;
        this.appDescUrl = bean.appDescUrl;
        this.wechatAppletId = bean.wechatAppletId;
        this.wechatAppletPath = bean.wechatAppletPath;

        this.adIndex = adIndex;
        this.adStart = adStart;
    }
}
