package com.rallerel.imgo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import com.rallerel.imgo.BaseApplication;
import java.util.UUID;

/**
 * App, device and account values that the player SDK puts into its requests and reports. Device
 * values are read from the system; the account, channel and switch values are filled in by the
 * SDK as its init and auth responses arrive (the setters), and read back by the request builders.
 */
public final class AppInfo2 {

    private static final String DEFAULT_MAC = "02:00:00:00:00:00";
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");

    private static volatile boolean abroad;
    private static volatile String accessToken = "";
    private static volatile String adOption = "";
    private static volatile boolean alternateHosts;
    private static volatile String appId = "";
    private static volatile String appKey = "";
    private static volatile String appVersion = "";
    private static volatile String baseInfo = "";
    private static volatile String bid = "";
    private static volatile boolean cardInfMerge;
    private static volatile boolean cardPageEnabled;
    private static volatile boolean cardSwitchOn;
    private static volatile String channel = "";
    private static volatile String channelId = "";
    private static volatile String channelToken = "";
    private static volatile String contentId = "";
    private static volatile String cxid = "";
    private static volatile boolean detailInfMerge;
    private static volatile boolean detailPageEnabled;
    private static volatile boolean detailSwitchOn;
    private static volatile String did;
    private static volatile String fileSourceType = "";
    private static volatile boolean fullScreen;
    private static volatile boolean immersionInfMerge;
    private static volatile boolean immersionPageEnabled;
    private static volatile boolean immersionSwitchOn;
    private static volatile boolean intelChannel;
    private static volatile boolean intelMgtv;
    private static volatile boolean intelSource;
    private static volatile int isVip;
    private static volatile boolean landscapeFlag;
    private static volatile String lmFrontPid = "";
    private static volatile boolean loggedIn;
    private static volatile boolean ltEnabled;
    private static volatile String mediaInfoSource = "";
    private static volatile String mid = "";
    private static volatile String modId = "";
    private static volatile boolean muteEnabled;
    private static volatile boolean muteState;
    private static volatile String nid = "";
    private static volatile String oaid = "";
    private static volatile int oid;
    private static volatile String openId = "";
    private static volatile boolean overSea;
    private static volatile String paySupport = "";
    private static volatile String platform = "";
    private static volatile String platformId = "";
    private static volatile String platformTag = "";
    private static volatile int playMerge;
    private static volatile String rType = "";
    private static volatile boolean recommendAllowed;
    private static volatile boolean render;
    private static volatile String requestType = "";
    private static volatile String rtype = "";
    private static volatile String sdkTag = "";
    private static volatile String sdkVersion = "";
    private static volatile String signKey = "";
    private static volatile String source = "";
    private static volatile String spaceId = "";
    private static volatile String src = "";
    private static volatile boolean supportVip;
    private static volatile String sver = "";
    private static volatile String ticket = "";
    private static volatile String token = "";
    private static volatile int tokenCode;
    private static volatile String tokenMessage = "";
    private static volatile String unionToken = "";
    private static volatile String userId = "";
    private static volatile String uuid = "";
    private static volatile String ver = "";
    private static volatile String version = "";
    private static volatile int versionCode;
    private static volatile boolean vipSkipEnabled;
    private static volatile int vipStatus;
    private static volatile String vipVideoHint = "";
    private static volatile boolean vodInfMerge;
    private static volatile boolean vodPageEnabled;
    private static volatile boolean vodSoundOff;
    private static volatile boolean vodSwitchOn;


    private AppInfo2() {
    }

    private static PackageInfo packageInfo() {
        Context c = BaseApplication.getContext();
        if (c == null) {
            return null;
        }
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static void setAlternateHosts(boolean value) {
        alternateHosts = value;
    }

    public static String getUuid() {
        return uuid;
    }

    /** The app version the play reports carry: with alt, the version name with its patch info. */
    public static String getAppVersion(boolean alt) {
        return alt ? getVersionNameWithPatchinfo() : getAppVersion();
    }

    public static String getDeviceId() {
        return getDid();
    }

    public static String getAppVersion() {
        return TextUtils.isEmpty(appVersion) ? getVersionName() : appVersion;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean useAlternateHosts() {
        return alternateHosts;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPaySupport() {
        return paySupport;
    }

    public static String getOpenId() {
        return openId;
    }

    public static String getChannelToken() {
        return channelToken;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getCxid() {
        return cxid;
    }

    public static void setContentId(String value) {
        contentId = value;
    }

    public static String getMac() {
        return DEFAULT_MAC;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setVip(int value) {
        isVip = value;
    }

    public static void setUuid(String value) {
        uuid = value;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersion() {
        return sdkVersion;
    }

    public static String getToken() {
        return token;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getIsVip() {
        return isVip;
    }

    public static void setMuteState(boolean value) {
        muteState = value;
    }

    public static boolean isSupportVip() {
        return supportVip;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getSpaceId() {
        return spaceId;
    }

    public static String getRtype() {
        return rtype;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getMacAddress() {
        return DEFAULT_MAC;
    }

    public static String getGuid() {
        return getDid();
    }

    public static void setVodSoundOff(boolean value) {
        vodSoundOff = value;
    }

    public static void setVodInfMerge(boolean value) {
        vodInfMerge = value;
    }

    public static void setVipVideoHint(String value) {
        vipVideoHint = value;
    }

    public static void setVipStatus(int value) {
        vipStatus = value;
    }

    public static void setSupportVip(boolean value) {
        supportVip = value;
    }

    public static void setRtype(String value) {
        rtype = value;
    }

    public static void setRender(boolean value) {
        render = value;
    }

    public static void setMid(String value) {
        mid = value;
    }

    public static void setLmFrontPid(String value) {
        lmFrontPid = value;
    }

    public static void setImmersionInfMerge(boolean value) {
        immersionInfMerge = value;
    }

    public static void setFullScreen(boolean value) {
        fullScreen = value;
    }

    public static void setDetailInfMerge(boolean value) {
        detailInfMerge = value;
    }

    public static void setCxid(String value) {
        cxid = value;
    }

    public static void setCardInfMerge(boolean value) {
        cardInfMerge = value;
    }

    public static boolean isMuteEnabled() {
        return muteState;
    }

    public static String getWifiSsid() {
        return "";
    }

    public static String getWifiMac() {
        return DEFAULT_MAC;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? versionCode : info.versionCode;
    }

    public static String getTicket() {
        return ticket;
    }

    public static String getSource() {
        return source;
    }

    public static String getSignKey() {
        return signKey;
    }

    public static String getRequestType() {
        return requestType;
    }

    public static String getPlatformId() {
        return platformId;
    }

    public static String getOaid() {
        return oaid;
    }

    public static String getNid() {
        return nid;
    }

    public static String getMediaInfoSource() {
        return mediaInfoSource;
    }

    public static String getDid() {
        if (did == null || did.isEmpty()) {
            did = UUID.nameUUIDFromBytes((getAndroidId() + Build.SERIAL + Build.MODEL).getBytes()).toString();
        }
        return did;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBaseInfo() {
        return baseInfo;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAndroidId() {
        Context c = BaseApplication.getContext();
        if (c == null) {
            return "";
        }
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void setUnionToken(String value) {
        unionToken = value;
    }

    public static void setTokenMessage(String value) {
        tokenMessage = value;
    }

    public static void setTokenCode(int value) {
        tokenCode = value;
    }

    public static void setToken(String value) {
        token = value;
    }

    public static void setSdkVersion(String value) {
        sdkVersion = value;
    }

    public static void setSdkTag(String value) {
        sdkTag = value;
    }

    public static void setPlatformTag(String value) {
        platformTag = value;
    }

    public static void setPlatform(String value) {
        platform = value;
    }

    public static void setOpenId(String value) {
        openId = value;
    }

    public static void setOid(int value) {
        oid = value;
    }

    public static void setLandscapeFlag(boolean value) {
        landscapeFlag = value;
    }

    public static void setFileSourceType(String value) {
        fileSourceType = value;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setAppVersion(String value) {
        appVersion = value;
    }

    public static boolean isVodSwitchOn() {
        return vodSwitchOn;
    }

    public static boolean isVodPageEnabled() {
        return vodPageEnabled;
    }

    public static boolean isVipSkipEnabled() {
        return vipSkipEnabled;
    }

    public static boolean isRecommendAllowed() {
        return recommendAllowed;
    }

    public static boolean isOverSea() {
        return overSea;
    }

    public static boolean isLtEnabled() {
        return ltEnabled;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(token) || !TextUtils.isEmpty(openId);
    }

    public static boolean isIntelSource() {
        return intelSource;
    }

    public static boolean isIntelMgtv() {
        return intelMgtv;
    }

    public static boolean isIntelChannel() {
        return intelChannel;
    }

    public static boolean isImmersionSwitchOn() {
        return immersionSwitchOn;
    }

    public static boolean isImmersionPageEnabled() {
        return immersionPageEnabled;
    }

    public static boolean isDetailSwitchOn() {
        return detailSwitchOn;
    }

    public static boolean isDetailPageEnabled() {
        return detailPageEnabled;
    }

    public static boolean isCardSwitchOn() {
        return cardSwitchOn;
    }

    public static boolean isCardPageEnabled() {
        return cardPageEnabled;
    }

    public static boolean isAbroad() {
        return abroad;
    }

    public static String getWifiIp() {
        return "";
    }

    public static String getVersionNameWithPatchinfo() {
        return getVersionName();
    }

    public static String getVer() {
        return appVersion;
    }

    public static String getUnionToken() {
        return unionToken;
    }

    public static String getSver() {
        return sdkVersion;
    }

    public static String getStorageSize() {
        return String.valueOf(Environment.getDataDirectory().getTotalSpace());
    }

    public static String getSrc() {
        return src;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getSeqIdPrefix() {
        return SESSION_ID.substring(0, 8);
    }

    public static String getRType() {
        return rtype;
    }

    public static int getPlayMerge() {
        return playMerge;
    }

    public static String getPacketName() {
        Context c = BaseApplication.getContext();
        return c == null ? "" : c.getPackageName();
    }

    /** The OS part of the platform name ("android" of "android_videounion"). */
    public static String getOsTypePrefix() {
        int i = platform.indexOf('_');
        return i < 0 ? "android" : platform.substring(0, i);
    }

    /** The rest of the platform name after the OS part ("videounion"), empty before it is set. */
    public static String getOsTypeSuffix() {
        int i = platform.indexOf('_');
        return i < 0 ? "" : platform.substring(i + 1);
    }

    /** The platform tag of the channel config, which the SSP user agent carries. */
    public static String resetLauncherBadge() {
        return platformTag;
    }

    public static String getOsName() {
        return "android";
    }

    public static String getNetworkDhip() {
        return "";
    }

    public static boolean getMuteState() {
        return muteState;
    }

    public static String getModId() {
        return modId;
    }

    public static String getMf() {
        return Build.MANUFACTURER;
    }

    public static String getMemorySize() {
        return String.valueOf(Runtime.getRuntime().maxMemory());
    }

    public static String getImei() {
        return "";
    }

    public static String getCpuModel() {
        return Build.HARDWARE;
    }

    public static String getCpuInfo() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getChipVendor() {
        return Build.HARDWARE;
    }

    public static String getChipManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getCarrier() {
        Context c = BaseApplication.getContext();
        if (c == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getBid() {
        return bid;
    }

    public static String getAppName() {
        Context c = BaseApplication.getContext();
        if (c == null) {
            return "";
        }
        CharSequence label = c.getApplicationInfo().loadLabel(c.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String getAdOption() {
        return adOption;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setPaySupport(String value) {
        paySupport = value;
    }

    public static void setChannelToken(String value) {
        channelToken = value;
    }

    public static void setAppId(String value) {
        appId = value;
    }

    public static void setUserId(String value) {
        userId = value;
    }

    public static void setSpaceId(String value) {
        spaceId = value;
    }

    public static void setTicket(String value) {
        ticket = value;
    }

    public static void setSource(String value) {
        source = value;
    }

    public static void setSignKey(String value) {
        signKey = value;
    }

    public static void setRequestType(String value) {
        requestType = value;
    }

    public static void setPlatformId(String value) {
        platformId = value;
    }

    public static void setOaid(String value) {
        oaid = value;
    }

    public static void setNid(String value) {
        nid = value;
    }

    public static void setMediaInfoSource(String value) {
        mediaInfoSource = value;
    }

    public static void setBaseInfo(String value) {
        baseInfo = value;
    }

    public static void setAppKey(String value) {
        appKey = value;
    }

    public static void setSrc(String value) {
        src = value;
    }

    public static void setPlayMerge(int value) {
        playMerge = value;
    }

    public static void setModId(String value) {
        modId = value;
    }

    public static void setChannelId(String value) {
        channelId = value;
    }

    public static void setBid(String value) {
        bid = value;
    }

    public static void setAdOption(String value) {
        adOption = value;
    }

    public static void setAccessToken(String value) {
        accessToken = value;
    }

}
