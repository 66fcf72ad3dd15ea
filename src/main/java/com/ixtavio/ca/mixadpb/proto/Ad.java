package com.ixtavio.ca.mixadpb.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * One ad returned for a position: identity, copy, links, materials, app details and monitor urls.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class Ad extends Message<Ad, Ad.Builder> {
    public static final ProtoAdapter<Ad> ADAPTER = new ProtoAdapter_Ad();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_TYPECODE = "";

    public static final String DEFAULT_TRACEID = "";

    public static final String DEFAULT_CHANNEL = "";

    public static final String DEFAULT_TRANSPARENT = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUBTITLE = "";

    public static final String DEFAULT_BTNTEXT = "";

    public static final String DEFAULT_ADTEXT = "";

    public static final String DEFAULT_ONEWORDDESC = "";

    public static final String DEFAULT_TARGETURL = "";

    public static final String DEFAULT_INSTANTURL = "";

    public static final String DEFAULT_DPLURL = "";

    public static final String DEFAULT_URLTYPE = "";

    public static final String DEFAULT_WECHATAPPLETID = "";

    public static final String DEFAULT_WECHATAPPLETPATH = "";

    public static final Integer DEFAULT_GLOBALSPEC = 0;

    public static final String DEFAULT_STYLECODE = "";

    public static final Integer DEFAULT_ADMODE = 0;

    public static final Boolean DEFAULT_ADVERTORIAL = false;

    public static final String DEFAULT_VIDEOURL = "";

    public static final Integer DEFAULT_VIDEODURATION = 0;

    public static final String DEFAULT_PKG = "";

    public static final String DEFAULT_APPNAME = "";

    public static final Long DEFAULT_APPSIZE = 0L;

    public static final String DEFAULT_VERSIONNAME = "";

    public static final String DEFAULT_DEVELOPER = "";

    public static final Long DEFAULT_DOWNLOADCOUNT = 0L;

    public static final String DEFAULT_PRIVACYJUMP = "";

    public static final String DEFAULT_PERMISSIONJUMP = "";

    public static final String DEFAULT_DOWNLOADTOKEN = "";

    public static final Integer DEFAULT_PREINSTALLCAPABILITY = 0;

    public static final Long DEFAULT_BEGINTIME = 0L;

    public static final Long DEFAULT_ENDTIME = 0L;

    public static final Boolean DEFAULT_PRELOADADINFO = false;

    public static final Integer DEFAULT_COUNTDOWN = 0;

    public static final Long DEFAULT_SHOWFLAG = 0L;

    public static final Long DEFAULT_CREATIVEID = 0L;

    public static final String DEFAULT_EXTERNALSDKTYPE = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String typeCode;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String traceId;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String channel;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String transparent;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String subTitle;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String btnText;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String adText;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String oneWordDesc;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String targetUrl;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String instantUrl;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String dplUrl;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String urlType;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String wechatAppletId;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String wechatAppletPath;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer globalSpec;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String styleCode;

    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer adMode;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean advertorial;

    @WireField(
            tag = 21,
            adapter = "com.ixtavio.ca.mixadpb.proto.Mat#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Mat> mats;

    @WireField(
            tag = 22,
            adapter = "com.ixtavio.ca.mixadpb.proto.Mat#ADAPTER"
    )
    public final Mat adLogo;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String videoUrl;

    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer videoDuration;

    @WireField(
            tag = 25,
            adapter = "com.ixtavio.ca.mixadpb.proto.Track#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Track> tracks;

    @WireField(
            tag = 26,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> ext;

    @WireField(
            tag = 27,
            adapter = "com.ixtavio.ca.mixadpb.proto.Item#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Item> subItem;

    @WireField(
            tag = 28,
            adapter = "com.ixtavio.ca.mixadpb.proto.BlockingTag#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<BlockingTag> blockingTags;

    @WireField(
            tag = 29,
            adapter = "com.ixtavio.ca.mixadpb.proto.Interactive#ADAPTER"
    )
    public final Interactive interactive;

    @WireField(
            tag = 30,
            adapter = "com.ixtavio.ca.mixadpb.proto.EnhanceStyle#ADAPTER"
    )
    public final EnhanceStyle enhanceStyle;

    @WireField(
            tag = 31,
            adapter = "com.ixtavio.ca.mixadpb.proto.LBSInfo#ADAPTER"
    )
    public final LBSInfo lbsInfo;

    @WireField(
            tag = 32,
            adapter = "com.ixtavio.ca.mixadpb.proto.LiveInfo#ADAPTER"
    )
    public final LiveInfo liveInfo;

    @WireField(
            tag = 33,
            adapter = "com.ixtavio.ca.mixadpb.proto.AppointmentInfo#ADAPTER"
    )
    public final AppointmentInfo appointmentInfo;

    @WireField(
            tag = 34,
            adapter = "com.ixtavio.ca.mixadpb.proto.AppInfo#ADAPTER"
    )
    public final AppInfo appInfo;

    @WireField(
            tag = 35,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pkg;

    @WireField(
            tag = 36,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String appName;

    @WireField(
            tag = 37,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long appSize;

    @WireField(
            tag = 38,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String versionName;

    @WireField(
            tag = 39,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String developer;

    @WireField(
            tag = 40,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long downloadCount;

    @WireField(
            tag = 41,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String privacyJump;

    @WireField(
            tag = 42,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String permissionJump;

    @WireField(
            tag = 43,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String downloadToken;

    @WireField(
            tag = 44,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer preInstallCapability;

    @WireField(
            tag = 45,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long beginTime;

    @WireField(
            tag = 46,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long endTime;

    @WireField(
            tag = 47,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean preloadAdInfo;

    @WireField(
            tag = 48,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer countDown;

    @WireField(
            tag = 49,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long showFlag;

    @WireField(
            tag = 50,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long creativeId;

    @WireField(
            tag = 51,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String externalSdkType;

    public Ad(String id, String typeCode, String traceId, String channel, String transparent, String title, String subTitle, String btnText, String adText, String oneWordDesc, String targetUrl, String instantUrl, String dplUrl, String urlType, String wechatAppletId, String wechatAppletPath, Integer globalSpec, String styleCode, Integer adMode, Boolean advertorial, List<Mat> mats, Mat adLogo, String videoUrl, Integer videoDuration, List<Track> tracks, Map<String, String> ext, List<Item> subItem, List<BlockingTag> blockingTags, Interactive interactive, EnhanceStyle enhanceStyle, LBSInfo lbsInfo, LiveInfo liveInfo, AppointmentInfo appointmentInfo, AppInfo appInfo, String pkg, String appName, Long appSize, String versionName, String developer, Long downloadCount, String privacyJump, String permissionJump, String downloadToken, Integer preInstallCapability, Long beginTime, Long endTime, Boolean preloadAdInfo, Integer countDown, Long showFlag, Long creativeId, String externalSdkType) {
        this(id, typeCode, traceId, channel, transparent, title, subTitle, btnText, adText, oneWordDesc, targetUrl, instantUrl, dplUrl, urlType, wechatAppletId, wechatAppletPath, globalSpec, styleCode, adMode, advertorial, mats, adLogo, videoUrl, videoDuration, tracks, ext, subItem, blockingTags, interactive, enhanceStyle, lbsInfo, liveInfo, appointmentInfo, appInfo, pkg, appName, appSize, versionName, developer, downloadCount, privacyJump, permissionJump, downloadToken, preInstallCapability, beginTime, endTime, preloadAdInfo, countDown, showFlag, creativeId, externalSdkType, ByteString.EMPTY);
    }

    public Ad(String id, String typeCode, String traceId, String channel, String transparent, String title, String subTitle, String btnText, String adText, String oneWordDesc, String targetUrl, String instantUrl, String dplUrl, String urlType, String wechatAppletId, String wechatAppletPath, Integer globalSpec, String styleCode, Integer adMode, Boolean advertorial, List<Mat> mats, Mat adLogo, String videoUrl, Integer videoDuration, List<Track> tracks, Map<String, String> ext, List<Item> subItem, List<BlockingTag> blockingTags, Interactive interactive, EnhanceStyle enhanceStyle, LBSInfo lbsInfo, LiveInfo liveInfo, AppointmentInfo appointmentInfo, AppInfo appInfo, String pkg, String appName, Long appSize, String versionName, String developer, Long downloadCount, String privacyJump, String permissionJump, String downloadToken, Integer preInstallCapability, Long beginTime, Long endTime, Boolean preloadAdInfo, Integer countDown, Long showFlag, Long creativeId, String externalSdkType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.typeCode = typeCode;
        this.traceId = traceId;
        this.channel = channel;
        this.transparent = transparent;
        this.title = title;
        this.subTitle = subTitle;
        this.btnText = btnText;
        this.adText = adText;
        this.oneWordDesc = oneWordDesc;
        this.targetUrl = targetUrl;
        this.instantUrl = instantUrl;
        this.dplUrl = dplUrl;
        this.urlType = urlType;
        this.wechatAppletId = wechatAppletId;
        this.wechatAppletPath = wechatAppletPath;
        this.globalSpec = globalSpec;
        this.styleCode = styleCode;
        this.adMode = adMode;
        this.advertorial = advertorial;
        this.mats = Internal.immutableCopyOf("mats", mats);
        this.adLogo = adLogo;
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.tracks = Internal.immutableCopyOf("tracks", tracks);
        this.ext = Internal.immutableCopyOf("ext", ext);
        this.subItem = Internal.immutableCopyOf("subItem", subItem);
        this.blockingTags = Internal.immutableCopyOf("blockingTags", blockingTags);
        this.interactive = interactive;
        this.enhanceStyle = enhanceStyle;
        this.lbsInfo = lbsInfo;
        this.liveInfo = liveInfo;
        this.appointmentInfo = appointmentInfo;
        this.appInfo = appInfo;
        this.pkg = pkg;
        this.appName = appName;
        this.appSize = appSize;
        this.versionName = versionName;
        this.developer = developer;
        this.downloadCount = downloadCount;
        this.privacyJump = privacyJump;
        this.permissionJump = permissionJump;
        this.downloadToken = downloadToken;
        this.preInstallCapability = preInstallCapability;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.preloadAdInfo = preloadAdInfo;
        this.countDown = countDown;
        this.showFlag = showFlag;
        this.creativeId = creativeId;
        this.externalSdkType = externalSdkType;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.typeCode = typeCode;
        builder.traceId = traceId;
        builder.channel = channel;
        builder.transparent = transparent;
        builder.title = title;
        builder.subTitle = subTitle;
        builder.btnText = btnText;
        builder.adText = adText;
        builder.oneWordDesc = oneWordDesc;
        builder.targetUrl = targetUrl;
        builder.instantUrl = instantUrl;
        builder.dplUrl = dplUrl;
        builder.urlType = urlType;
        builder.wechatAppletId = wechatAppletId;
        builder.wechatAppletPath = wechatAppletPath;
        builder.globalSpec = globalSpec;
        builder.styleCode = styleCode;
        builder.adMode = adMode;
        builder.advertorial = advertorial;
        builder.mats = Internal.copyOf("mats", mats);
        builder.adLogo = adLogo;
        builder.videoUrl = videoUrl;
        builder.videoDuration = videoDuration;
        builder.tracks = Internal.copyOf("tracks", tracks);
        builder.ext = Internal.copyOf("ext", ext);
        builder.subItem = Internal.copyOf("subItem", subItem);
        builder.blockingTags = Internal.copyOf("blockingTags", blockingTags);
        builder.interactive = interactive;
        builder.enhanceStyle = enhanceStyle;
        builder.lbsInfo = lbsInfo;
        builder.liveInfo = liveInfo;
        builder.appointmentInfo = appointmentInfo;
        builder.appInfo = appInfo;
        builder.pkg = pkg;
        builder.appName = appName;
        builder.appSize = appSize;
        builder.versionName = versionName;
        builder.developer = developer;
        builder.downloadCount = downloadCount;
        builder.privacyJump = privacyJump;
        builder.permissionJump = permissionJump;
        builder.downloadToken = downloadToken;
        builder.preInstallCapability = preInstallCapability;
        builder.beginTime = beginTime;
        builder.endTime = endTime;
        builder.preloadAdInfo = preloadAdInfo;
        builder.countDown = countDown;
        builder.showFlag = showFlag;
        builder.creativeId = creativeId;
        builder.externalSdkType = externalSdkType;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Ad)) return false;
        Ad o = (Ad) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(typeCode, o.typeCode)
                && Internal.equals(traceId, o.traceId)
                && Internal.equals(channel, o.channel)
                && Internal.equals(transparent, o.transparent)
                && Internal.equals(title, o.title)
                && Internal.equals(subTitle, o.subTitle)
                && Internal.equals(btnText, o.btnText)
                && Internal.equals(adText, o.adText)
                && Internal.equals(oneWordDesc, o.oneWordDesc)
                && Internal.equals(targetUrl, o.targetUrl)
                && Internal.equals(instantUrl, o.instantUrl)
                && Internal.equals(dplUrl, o.dplUrl)
                && Internal.equals(urlType, o.urlType)
                && Internal.equals(wechatAppletId, o.wechatAppletId)
                && Internal.equals(wechatAppletPath, o.wechatAppletPath)
                && Internal.equals(globalSpec, o.globalSpec)
                && Internal.equals(styleCode, o.styleCode)
                && Internal.equals(adMode, o.adMode)
                && Internal.equals(advertorial, o.advertorial)
                && mats.equals(o.mats)
                && Internal.equals(adLogo, o.adLogo)
                && Internal.equals(videoUrl, o.videoUrl)
                && Internal.equals(videoDuration, o.videoDuration)
                && tracks.equals(o.tracks)
                && ext.equals(o.ext)
                && subItem.equals(o.subItem)
                && blockingTags.equals(o.blockingTags)
                && Internal.equals(interactive, o.interactive)
                && Internal.equals(enhanceStyle, o.enhanceStyle)
                && Internal.equals(lbsInfo, o.lbsInfo)
                && Internal.equals(liveInfo, o.liveInfo)
                && Internal.equals(appointmentInfo, o.appointmentInfo)
                && Internal.equals(appInfo, o.appInfo)
                && Internal.equals(pkg, o.pkg)
                && Internal.equals(appName, o.appName)
                && Internal.equals(appSize, o.appSize)
                && Internal.equals(versionName, o.versionName)
                && Internal.equals(developer, o.developer)
                && Internal.equals(downloadCount, o.downloadCount)
                && Internal.equals(privacyJump, o.privacyJump)
                && Internal.equals(permissionJump, o.permissionJump)
                && Internal.equals(downloadToken, o.downloadToken)
                && Internal.equals(preInstallCapability, o.preInstallCapability)
                && Internal.equals(beginTime, o.beginTime)
                && Internal.equals(endTime, o.endTime)
                && Internal.equals(preloadAdInfo, o.preloadAdInfo)
                && Internal.equals(countDown, o.countDown)
                && Internal.equals(showFlag, o.showFlag)
                && Internal.equals(creativeId, o.creativeId)
                && Internal.equals(externalSdkType, o.externalSdkType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (typeCode != null ? typeCode.hashCode() : 0);
            result = result * 37 + (traceId != null ? traceId.hashCode() : 0);
            result = result * 37 + (channel != null ? channel.hashCode() : 0);
            result = result * 37 + (transparent != null ? transparent.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (subTitle != null ? subTitle.hashCode() : 0);
            result = result * 37 + (btnText != null ? btnText.hashCode() : 0);
            result = result * 37 + (adText != null ? adText.hashCode() : 0);
            result = result * 37 + (oneWordDesc != null ? oneWordDesc.hashCode() : 0);
            result = result * 37 + (targetUrl != null ? targetUrl.hashCode() : 0);
            result = result * 37 + (instantUrl != null ? instantUrl.hashCode() : 0);
            result = result * 37 + (dplUrl != null ? dplUrl.hashCode() : 0);
            result = result * 37 + (urlType != null ? urlType.hashCode() : 0);
            result = result * 37 + (wechatAppletId != null ? wechatAppletId.hashCode() : 0);
            result = result * 37 + (wechatAppletPath != null ? wechatAppletPath.hashCode() : 0);
            result = result * 37 + (globalSpec != null ? globalSpec.hashCode() : 0);
            result = result * 37 + (styleCode != null ? styleCode.hashCode() : 0);
            result = result * 37 + (adMode != null ? adMode.hashCode() : 0);
            result = result * 37 + (advertorial != null ? advertorial.hashCode() : 0);
            result = result * 37 + mats.hashCode();
            result = result * 37 + (adLogo != null ? adLogo.hashCode() : 0);
            result = result * 37 + (videoUrl != null ? videoUrl.hashCode() : 0);
            result = result * 37 + (videoDuration != null ? videoDuration.hashCode() : 0);
            result = result * 37 + tracks.hashCode();
            result = result * 37 + ext.hashCode();
            result = result * 37 + subItem.hashCode();
            result = result * 37 + blockingTags.hashCode();
            result = result * 37 + (interactive != null ? interactive.hashCode() : 0);
            result = result * 37 + (enhanceStyle != null ? enhanceStyle.hashCode() : 0);
            result = result * 37 + (lbsInfo != null ? lbsInfo.hashCode() : 0);
            result = result * 37 + (liveInfo != null ? liveInfo.hashCode() : 0);
            result = result * 37 + (appointmentInfo != null ? appointmentInfo.hashCode() : 0);
            result = result * 37 + (appInfo != null ? appInfo.hashCode() : 0);
            result = result * 37 + (pkg != null ? pkg.hashCode() : 0);
            result = result * 37 + (appName != null ? appName.hashCode() : 0);
            result = result * 37 + (appSize != null ? appSize.hashCode() : 0);
            result = result * 37 + (versionName != null ? versionName.hashCode() : 0);
            result = result * 37 + (developer != null ? developer.hashCode() : 0);
            result = result * 37 + (downloadCount != null ? downloadCount.hashCode() : 0);
            result = result * 37 + (privacyJump != null ? privacyJump.hashCode() : 0);
            result = result * 37 + (permissionJump != null ? permissionJump.hashCode() : 0);
            result = result * 37 + (downloadToken != null ? downloadToken.hashCode() : 0);
            result = result * 37 + (preInstallCapability != null ? preInstallCapability.hashCode() : 0);
            result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (preloadAdInfo != null ? preloadAdInfo.hashCode() : 0);
            result = result * 37 + (countDown != null ? countDown.hashCode() : 0);
            result = result * 37 + (showFlag != null ? showFlag.hashCode() : 0);
            result = result * 37 + (creativeId != null ? creativeId.hashCode() : 0);
            result = result * 37 + (externalSdkType != null ? externalSdkType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (typeCode != null) builder.append(", typeCode=").append(typeCode);
        if (traceId != null) builder.append(", traceId=").append(traceId);
        if (channel != null) builder.append(", channel=").append(channel);
        if (transparent != null) builder.append(", transparent=").append(transparent);
        if (title != null) builder.append(", title=").append(title);
        if (subTitle != null) builder.append(", subTitle=").append(subTitle);
        if (btnText != null) builder.append(", btnText=").append(btnText);
        if (adText != null) builder.append(", adText=").append(adText);
        if (oneWordDesc != null) builder.append(", oneWordDesc=").append(oneWordDesc);
        if (targetUrl != null) builder.append(", targetUrl=").append(targetUrl);
        if (instantUrl != null) builder.append(", instantUrl=").append(instantUrl);
        if (dplUrl != null) builder.append(", dplUrl=").append(dplUrl);
        if (urlType != null) builder.append(", urlType=").append(urlType);
        if (wechatAppletId != null) builder.append(", wechatAppletId=").append(wechatAppletId);
        if (wechatAppletPath != null) builder.append(", wechatAppletPath=").append(wechatAppletPath);
        if (globalSpec != null) builder.append(", globalSpec=").append(globalSpec);
        if (styleCode != null) builder.append(", styleCode=").append(styleCode);
        if (adMode != null) builder.append(", adMode=").append(adMode);
        if (advertorial != null) builder.append(", advertorial=").append(advertorial);
        if (!mats.isEmpty()) builder.append(", mats=").append(mats);
        if (adLogo != null) builder.append(", adLogo=").append(adLogo);
        if (videoUrl != null) builder.append(", videoUrl=").append(videoUrl);
        if (videoDuration != null) builder.append(", videoDuration=").append(videoDuration);
        if (!tracks.isEmpty()) builder.append(", tracks=").append(tracks);
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        if (!subItem.isEmpty()) builder.append(", subItem=").append(subItem);
        if (!blockingTags.isEmpty()) builder.append(", blockingTags=").append(blockingTags);
        if (interactive != null) builder.append(", interactive=").append(interactive);
        if (enhanceStyle != null) builder.append(", enhanceStyle=").append(enhanceStyle);
        if (lbsInfo != null) builder.append(", lbsInfo=").append(lbsInfo);
        if (liveInfo != null) builder.append(", liveInfo=").append(liveInfo);
        if (appointmentInfo != null) builder.append(", appointmentInfo=").append(appointmentInfo);
        if (appInfo != null) builder.append(", appInfo=").append(appInfo);
        if (pkg != null) builder.append(", pkg=").append(pkg);
        if (appName != null) builder.append(", appName=").append(appName);
        if (appSize != null) builder.append(", appSize=").append(appSize);
        if (versionName != null) builder.append(", versionName=").append(versionName);
        if (developer != null) builder.append(", developer=").append(developer);
        if (downloadCount != null) builder.append(", downloadCount=").append(downloadCount);
        if (privacyJump != null) builder.append(", privacyJump=").append(privacyJump);
        if (permissionJump != null) builder.append(", permissionJump=").append(permissionJump);
        if (downloadToken != null) builder.append(", downloadToken=").append(downloadToken);
        if (preInstallCapability != null) builder.append(", preInstallCapability=").append(preInstallCapability);
        if (beginTime != null) builder.append(", beginTime=").append(beginTime);
        if (endTime != null) builder.append(", endTime=").append(endTime);
        if (preloadAdInfo != null) builder.append(", preloadAdInfo=").append(preloadAdInfo);
        if (countDown != null) builder.append(", countDown=").append(countDown);
        if (showFlag != null) builder.append(", showFlag=").append(showFlag);
        if (creativeId != null) builder.append(", creativeId=").append(creativeId);
        if (externalSdkType != null) builder.append(", externalSdkType=").append(externalSdkType);
        return builder.replace(0, 2, "Ad{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Ad, Builder> {
        public String id;

        public String typeCode;

        public String traceId;

        public String channel;

        public String transparent;

        public String title;

        public String subTitle;

        public String btnText;

        public String adText;

        public String oneWordDesc;

        public String targetUrl;

        public String instantUrl;

        public String dplUrl;

        public String urlType;

        public String wechatAppletId;

        public String wechatAppletPath;

        public Integer globalSpec;

        public String styleCode;

        public Integer adMode;

        public Boolean advertorial;

        public List<Mat> mats;

        public Mat adLogo;

        public String videoUrl;

        public Integer videoDuration;

        public List<Track> tracks;

        public Map<String, String> ext;

        public List<Item> subItem;

        public List<BlockingTag> blockingTags;

        public Interactive interactive;

        public EnhanceStyle enhanceStyle;

        public LBSInfo lbsInfo;

        public LiveInfo liveInfo;

        public AppointmentInfo appointmentInfo;

        public AppInfo appInfo;

        public String pkg;

        public String appName;

        public Long appSize;

        public String versionName;

        public String developer;

        public Long downloadCount;

        public String privacyJump;

        public String permissionJump;

        public String downloadToken;

        public Integer preInstallCapability;

        public Long beginTime;

        public Long endTime;

        public Boolean preloadAdInfo;

        public Integer countDown;

        public Long showFlag;

        public Long creativeId;

        public String externalSdkType;

        public Builder() {
            mats = Internal.newMutableList();
            tracks = Internal.newMutableList();
            ext = Internal.newMutableMap();
            subItem = Internal.newMutableList();
            blockingTags = Internal.newMutableList();
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder typeCode(String typeCode) {
            this.typeCode = typeCode;
            return this;
        }

        public Builder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder transparent(String transparent) {
            this.transparent = transparent;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder btnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder adText(String adText) {
            this.adText = adText;
            return this;
        }

        public Builder oneWordDesc(String oneWordDesc) {
            this.oneWordDesc = oneWordDesc;
            return this;
        }

        public Builder targetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder instantUrl(String instantUrl) {
            this.instantUrl = instantUrl;
            return this;
        }

        public Builder dplUrl(String dplUrl) {
            this.dplUrl = dplUrl;
            return this;
        }

        public Builder urlType(String urlType) {
            this.urlType = urlType;
            return this;
        }

        public Builder wechatAppletId(String wechatAppletId) {
            this.wechatAppletId = wechatAppletId;
            return this;
        }

        public Builder wechatAppletPath(String wechatAppletPath) {
            this.wechatAppletPath = wechatAppletPath;
            return this;
        }

        public Builder globalSpec(Integer globalSpec) {
            this.globalSpec = globalSpec;
            return this;
        }

        public Builder styleCode(String styleCode) {
            this.styleCode = styleCode;
            return this;
        }

        public Builder adMode(Integer adMode) {
            this.adMode = adMode;
            return this;
        }

        public Builder advertorial(Boolean advertorial) {
            this.advertorial = advertorial;
            return this;
        }

        public Builder mats(List<Mat> mats) {
            Internal.checkElementsNotNull(mats);
            this.mats = mats;
            return this;
        }

        public Builder adLogo(Mat adLogo) {
            this.adLogo = adLogo;
            return this;
        }

        public Builder videoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder videoDuration(Integer videoDuration) {
            this.videoDuration = videoDuration;
            return this;
        }

        public Builder tracks(List<Track> tracks) {
            Internal.checkElementsNotNull(tracks);
            this.tracks = tracks;
            return this;
        }

        public Builder ext(Map<String, String> ext) {
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        public Builder subItem(List<Item> subItem) {
            Internal.checkElementsNotNull(subItem);
            this.subItem = subItem;
            return this;
        }

        public Builder blockingTags(List<BlockingTag> blockingTags) {
            Internal.checkElementsNotNull(blockingTags);
            this.blockingTags = blockingTags;
            return this;
        }

        public Builder interactive(Interactive interactive) {
            this.interactive = interactive;
            return this;
        }

        public Builder enhanceStyle(EnhanceStyle enhanceStyle) {
            this.enhanceStyle = enhanceStyle;
            return this;
        }

        public Builder lbsInfo(LBSInfo lbsInfo) {
            this.lbsInfo = lbsInfo;
            return this;
        }

        public Builder liveInfo(LiveInfo liveInfo) {
            this.liveInfo = liveInfo;
            return this;
        }

        public Builder appointmentInfo(AppointmentInfo appointmentInfo) {
            this.appointmentInfo = appointmentInfo;
            return this;
        }

        public Builder appInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder pkg(String pkg) {
            this.pkg = pkg;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appSize(Long appSize) {
            this.appSize = appSize;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder developer(String developer) {
            this.developer = developer;
            return this;
        }

        public Builder downloadCount(Long downloadCount) {
            this.downloadCount = downloadCount;
            return this;
        }

        public Builder privacyJump(String privacyJump) {
            this.privacyJump = privacyJump;
            return this;
        }

        public Builder permissionJump(String permissionJump) {
            this.permissionJump = permissionJump;
            return this;
        }

        public Builder downloadToken(String downloadToken) {
            this.downloadToken = downloadToken;
            return this;
        }

        public Builder preInstallCapability(Integer preInstallCapability) {
            this.preInstallCapability = preInstallCapability;
            return this;
        }

        public Builder beginTime(Long beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public Builder endTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder preloadAdInfo(Boolean preloadAdInfo) {
            this.preloadAdInfo = preloadAdInfo;
            return this;
        }

        public Builder countDown(Integer countDown) {
            this.countDown = countDown;
            return this;
        }

        public Builder showFlag(Long showFlag) {
            this.showFlag = showFlag;
            return this;
        }

        public Builder creativeId(Long creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        public Builder externalSdkType(String externalSdkType) {
            this.externalSdkType = externalSdkType;
            return this;
        }

        @Override
        public Ad build() {
            return new Ad(id, typeCode, traceId, channel, transparent, title, subTitle, btnText, adText, oneWordDesc, targetUrl, instantUrl, dplUrl, urlType, wechatAppletId, wechatAppletPath, globalSpec, styleCode, adMode, advertorial, mats, adLogo, videoUrl, videoDuration, tracks, ext, subItem, blockingTags, interactive, enhanceStyle, lbsInfo, liveInfo, appointmentInfo, appInfo, pkg, appName, appSize, versionName, developer, downloadCount, privacyJump, permissionJump, downloadToken, preInstallCapability, beginTime, endTime, preloadAdInfo, countDown, showFlag, creativeId, externalSdkType, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Ad extends ProtoAdapter<Ad> {
        private final ProtoAdapter<Map<String, String>> ext = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_Ad() {
            super(FieldEncoding.LENGTH_DELIMITED, Ad.class);
        }

        @Override
        public int encodedSize(Ad value) {
            return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
                    + (value.typeCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.typeCode) : 0)
                    + (value.traceId != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.traceId) : 0)
                    + (value.channel != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.channel) : 0)
                    + (value.transparent != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.transparent) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.title) : 0)
                    + (value.subTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.subTitle) : 0)
                    + (value.btnText != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.btnText) : 0)
                    + (value.adText != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.adText) : 0)
                    + (value.oneWordDesc != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.oneWordDesc) : 0)
                    + (value.targetUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.targetUrl) : 0)
                    + (value.instantUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.instantUrl) : 0)
                    + (value.dplUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.dplUrl) : 0)
                    + (value.urlType != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.urlType) : 0)
                    + (value.wechatAppletId != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.wechatAppletId) : 0)
                    + (value.wechatAppletPath != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.wechatAppletPath) : 0)
                    + (value.globalSpec != null ? ProtoAdapter.INT32.encodedSizeWithTag(17, value.globalSpec) : 0)
                    + (value.styleCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.styleCode) : 0)
                    + (value.adMode != null ? ProtoAdapter.INT32.encodedSizeWithTag(19, value.adMode) : 0)
                    + (value.advertorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.advertorial) : 0)
                    + Mat.ADAPTER.asRepeated().encodedSizeWithTag(21, value.mats)
                    + (value.adLogo != null ? Mat.ADAPTER.encodedSizeWithTag(22, value.adLogo) : 0)
                    + (value.videoUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(23, value.videoUrl) : 0)
                    + (value.videoDuration != null ? ProtoAdapter.INT32.encodedSizeWithTag(24, value.videoDuration) : 0)
                    + Track.ADAPTER.asRepeated().encodedSizeWithTag(25, value.tracks)
                    + ext.encodedSizeWithTag(26, value.ext)
                    + Item.ADAPTER.asRepeated().encodedSizeWithTag(27, value.subItem)
                    + BlockingTag.ADAPTER.asRepeated().encodedSizeWithTag(28, value.blockingTags)
                    + (value.interactive != null ? Interactive.ADAPTER.encodedSizeWithTag(29, value.interactive) : 0)
                    + (value.enhanceStyle != null ? EnhanceStyle.ADAPTER.encodedSizeWithTag(30, value.enhanceStyle) : 0)
                    + (value.lbsInfo != null ? LBSInfo.ADAPTER.encodedSizeWithTag(31, value.lbsInfo) : 0)
                    + (value.liveInfo != null ? LiveInfo.ADAPTER.encodedSizeWithTag(32, value.liveInfo) : 0)
                    + (value.appointmentInfo != null ? AppointmentInfo.ADAPTER.encodedSizeWithTag(33, value.appointmentInfo) : 0)
                    + (value.appInfo != null ? AppInfo.ADAPTER.encodedSizeWithTag(34, value.appInfo) : 0)
                    + (value.pkg != null ? ProtoAdapter.STRING.encodedSizeWithTag(35, value.pkg) : 0)
                    + (value.appName != null ? ProtoAdapter.STRING.encodedSizeWithTag(36, value.appName) : 0)
                    + (value.appSize != null ? ProtoAdapter.INT64.encodedSizeWithTag(37, value.appSize) : 0)
                    + (value.versionName != null ? ProtoAdapter.STRING.encodedSizeWithTag(38, value.versionName) : 0)
                    + (value.developer != null ? ProtoAdapter.STRING.encodedSizeWithTag(39, value.developer) : 0)
                    + (value.downloadCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(40, value.downloadCount) : 0)
                    + (value.privacyJump != null ? ProtoAdapter.STRING.encodedSizeWithTag(41, value.privacyJump) : 0)
                    + (value.permissionJump != null ? ProtoAdapter.STRING.encodedSizeWithTag(42, value.permissionJump) : 0)
                    + (value.downloadToken != null ? ProtoAdapter.STRING.encodedSizeWithTag(43, value.downloadToken) : 0)
                    + (value.preInstallCapability != null ? ProtoAdapter.INT32.encodedSizeWithTag(44, value.preInstallCapability) : 0)
                    + (value.beginTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(45, value.beginTime) : 0)
                    + (value.endTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(46, value.endTime) : 0)
                    + (value.preloadAdInfo != null ? ProtoAdapter.BOOL.encodedSizeWithTag(47, value.preloadAdInfo) : 0)
                    + (value.countDown != null ? ProtoAdapter.INT32.encodedSizeWithTag(48, value.countDown) : 0)
                    + (value.showFlag != null ? ProtoAdapter.INT64.encodedSizeWithTag(49, value.showFlag) : 0)
                    + (value.creativeId != null ? ProtoAdapter.INT64.encodedSizeWithTag(50, value.creativeId) : 0)
                    + (value.externalSdkType != null ? ProtoAdapter.STRING.encodedSizeWithTag(51, value.externalSdkType) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Ad value) throws IOException {
            if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            if (value.typeCode != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.typeCode);
            if (value.traceId != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.traceId);
            if (value.channel != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channel);
            if (value.transparent != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.transparent);
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title);
            if (value.subTitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.subTitle);
            if (value.btnText != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.btnText);
            if (value.adText != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.adText);
            if (value.oneWordDesc != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.oneWordDesc);
            if (value.targetUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.targetUrl);
            if (value.instantUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.instantUrl);
            if (value.dplUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.dplUrl);
            if (value.urlType != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.urlType);
            if (value.wechatAppletId != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.wechatAppletId);
            if (value.wechatAppletPath != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.wechatAppletPath);
            if (value.globalSpec != null) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.globalSpec);
            if (value.styleCode != null) ProtoAdapter.STRING.encodeWithTag(writer, 18, value.styleCode);
            if (value.adMode != null) ProtoAdapter.INT32.encodeWithTag(writer, 19, value.adMode);
            if (value.advertorial != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.advertorial);
            Mat.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.mats);
            if (value.adLogo != null) Mat.ADAPTER.encodeWithTag(writer, 22, value.adLogo);
            if (value.videoUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 23, value.videoUrl);
            if (value.videoDuration != null) ProtoAdapter.INT32.encodeWithTag(writer, 24, value.videoDuration);
            Track.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.tracks);
            ext.encodeWithTag(writer, 26, value.ext);
            Item.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.subItem);
            BlockingTag.ADAPTER.asRepeated().encodeWithTag(writer, 28, value.blockingTags);
            if (value.interactive != null) Interactive.ADAPTER.encodeWithTag(writer, 29, value.interactive);
            if (value.enhanceStyle != null) EnhanceStyle.ADAPTER.encodeWithTag(writer, 30, value.enhanceStyle);
            if (value.lbsInfo != null) LBSInfo.ADAPTER.encodeWithTag(writer, 31, value.lbsInfo);
            if (value.liveInfo != null) LiveInfo.ADAPTER.encodeWithTag(writer, 32, value.liveInfo);
            if (value.appointmentInfo != null) AppointmentInfo.ADAPTER.encodeWithTag(writer, 33, value.appointmentInfo);
            if (value.appInfo != null) AppInfo.ADAPTER.encodeWithTag(writer, 34, value.appInfo);
            if (value.pkg != null) ProtoAdapter.STRING.encodeWithTag(writer, 35, value.pkg);
            if (value.appName != null) ProtoAdapter.STRING.encodeWithTag(writer, 36, value.appName);
            if (value.appSize != null) ProtoAdapter.INT64.encodeWithTag(writer, 37, value.appSize);
            if (value.versionName != null) ProtoAdapter.STRING.encodeWithTag(writer, 38, value.versionName);
            if (value.developer != null) ProtoAdapter.STRING.encodeWithTag(writer, 39, value.developer);
            if (value.downloadCount != null) ProtoAdapter.INT64.encodeWithTag(writer, 40, value.downloadCount);
            if (value.privacyJump != null) ProtoAdapter.STRING.encodeWithTag(writer, 41, value.privacyJump);
            if (value.permissionJump != null) ProtoAdapter.STRING.encodeWithTag(writer, 42, value.permissionJump);
            if (value.downloadToken != null) ProtoAdapter.STRING.encodeWithTag(writer, 43, value.downloadToken);
            if (value.preInstallCapability != null) ProtoAdapter.INT32.encodeWithTag(writer, 44, value.preInstallCapability);
            if (value.beginTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 45, value.beginTime);
            if (value.endTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 46, value.endTime);
            if (value.preloadAdInfo != null) ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.preloadAdInfo);
            if (value.countDown != null) ProtoAdapter.INT32.encodeWithTag(writer, 48, value.countDown);
            if (value.showFlag != null) ProtoAdapter.INT64.encodeWithTag(writer, 49, value.showFlag);
            if (value.creativeId != null) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.creativeId);
            if (value.externalSdkType != null) ProtoAdapter.STRING.encodeWithTag(writer, 51, value.externalSdkType);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Ad decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.typeCode(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.traceId(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.channel(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.transparent(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.subTitle(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.btnText(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.adText(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.oneWordDesc(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.targetUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.instantUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.dplUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 14: builder.urlType(ProtoAdapter.STRING.decode(reader)); break;
                    case 15: builder.wechatAppletId(ProtoAdapter.STRING.decode(reader)); break;
                    case 16: builder.wechatAppletPath(ProtoAdapter.STRING.decode(reader)); break;
                    case 17: builder.globalSpec(ProtoAdapter.INT32.decode(reader)); break;
                    case 18: builder.styleCode(ProtoAdapter.STRING.decode(reader)); break;
                    case 19: builder.adMode(ProtoAdapter.INT32.decode(reader)); break;
                    case 20: builder.advertorial(ProtoAdapter.BOOL.decode(reader)); break;
                    case 21: builder.mats.add(Mat.ADAPTER.decode(reader)); break;
                    case 22: builder.adLogo(Mat.ADAPTER.decode(reader)); break;
                    case 23: builder.videoUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 24: builder.videoDuration(ProtoAdapter.INT32.decode(reader)); break;
                    case 25: builder.tracks.add(Track.ADAPTER.decode(reader)); break;
                    case 26: builder.ext.putAll(ext.decode(reader)); break;
                    case 27: builder.subItem.add(Item.ADAPTER.decode(reader)); break;
                    case 28: builder.blockingTags.add(BlockingTag.ADAPTER.decode(reader)); break;
                    case 29: builder.interactive(Interactive.ADAPTER.decode(reader)); break;
                    case 30: builder.enhanceStyle(EnhanceStyle.ADAPTER.decode(reader)); break;
                    case 31: builder.lbsInfo(LBSInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.liveInfo(LiveInfo.ADAPTER.decode(reader)); break;
                    case 33: builder.appointmentInfo(AppointmentInfo.ADAPTER.decode(reader)); break;
                    case 34: builder.appInfo(AppInfo.ADAPTER.decode(reader)); break;
                    case 35: builder.pkg(ProtoAdapter.STRING.decode(reader)); break;
                    case 36: builder.appName(ProtoAdapter.STRING.decode(reader)); break;
                    case 37: builder.appSize(ProtoAdapter.INT64.decode(reader)); break;
                    case 38: builder.versionName(ProtoAdapter.STRING.decode(reader)); break;
                    case 39: builder.developer(ProtoAdapter.STRING.decode(reader)); break;
                    case 40: builder.downloadCount(ProtoAdapter.INT64.decode(reader)); break;
                    case 41: builder.privacyJump(ProtoAdapter.STRING.decode(reader)); break;
                    case 42: builder.permissionJump(ProtoAdapter.STRING.decode(reader)); break;
                    case 43: builder.downloadToken(ProtoAdapter.STRING.decode(reader)); break;
                    case 44: builder.preInstallCapability(ProtoAdapter.INT32.decode(reader)); break;
                    case 45: builder.beginTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 46: builder.endTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 47: builder.preloadAdInfo(ProtoAdapter.BOOL.decode(reader)); break;
                    case 48: builder.countDown(ProtoAdapter.INT32.decode(reader)); break;
                    case 49: builder.showFlag(ProtoAdapter.INT64.decode(reader)); break;
                    case 50: builder.creativeId(ProtoAdapter.INT64.decode(reader)); break;
                    case 51: builder.externalSdkType(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Ad redact(Ad value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.mats, Mat.ADAPTER);
            if (builder.adLogo != null) builder.adLogo = Mat.ADAPTER.redact(builder.adLogo);
            Internal.redactElements(builder.tracks, Track.ADAPTER);
            Internal.redactElements(builder.subItem, Item.ADAPTER);
            Internal.redactElements(builder.blockingTags, BlockingTag.ADAPTER);
            if (builder.interactive != null) builder.interactive = Interactive.ADAPTER.redact(builder.interactive);
            if (builder.enhanceStyle != null) builder.enhanceStyle = EnhanceStyle.ADAPTER.redact(builder.enhanceStyle);
            if (builder.lbsInfo != null) builder.lbsInfo = LBSInfo.ADAPTER.redact(builder.lbsInfo);
            if (builder.liveInfo != null) builder.liveInfo = LiveInfo.ADAPTER.redact(builder.liveInfo);
            if (builder.appointmentInfo != null) builder.appointmentInfo = AppointmentInfo.ADAPTER.redact(builder.appointmentInfo);
            if (builder.appInfo != null) builder.appInfo = AppInfo.ADAPTER.redact(builder.appInfo);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
