/*
 * Declares the JSON key names for the server's switch and configuration response as public string
 * constants. The class has no instance fields or methods, so it serves only as a shared table of
 * names. The strings must match the response's keys exactly, including case. Most keys begin
 * lowercase, but "Valsaro", "ResolutionLevel", "H5Control" and "IS_ERROR_DECODER_H265" do not; the
 * last one repeats its own constant name as its value.
 */
package com.sohu.valsaro.sdk.net.entity;

/**
 * 开关信息
 */
public class SwitchInfo {

    /* json字段 */
    /** 默认设置信息 **/
    public static final String DEFAULT_SETTING = "defaultSetting";
    /** 是否允许URL方式播放视频 **/
    public static final String IS_ALLOW_URL_PLAY = "isAllowURLPlay";
    /** 是否播放在线直播视频 **/
    public static final String PLAY_ONLIVE_IN_EXIT_APP = "playOnliveInExitApp";
    /** 是否播放专辑中在线视频 **/
    public static final String PLAY_ONLINE_IN_APP = "playOnlineInApp";
    /** 是否在H5中播放视频 **/
    public static final String PLAY_IN_H5 = "playInH5";
    /** 新广告是否与合作流联播 ****/
    public static final String PARTNER_CONTINUED_PLAY = "partnerContinuedPlay";
    /** 前贴广告开关 **/
    public static final String OPEN_FRONT_ADS = "openfrontAds";
    /** 5.0以上版本播放器（0:同以前；1：播放中心播放器，2：系统播放器）。 **/
    public static final String PLAY_CONFIG = "playConfig";
    /** 开放或隐藏搜狐视频 **/
    public static final String SOHU_VIDEO = "Valsaro";
    /** 搜狐视频应用下载 **/
    public static final String SOHU_APP_DOWNLOAD = "sohuappdownload";
    /** 视频下载 **/
    public static final String VIDEO_DOWNLOAD = "videodownload";
    /** 下载开关 **/
    public static final String DOWNLOAD = "download";
    /** 是否重置系统通知，展示搜狐通知 **/
    public static final String IS_REQUEST_NOTIFICATION = "isRequestNotification";
    /** 是否使用系统播放器播放 **/
    public static final String IS_USE_SYSTEM_PLAYER = "isUseSystemPlayer";
    /** 限制播放模式 **/
    public static final String LIMIT_PLAY_MODE = "limitPlayMode";
    /**
     * PLAY_OAD_WITH_OTHER_APP and PLAY_DOWNLOAD_IN_APP carry no description. Their values follow
     * the camel-case form of their constant names, and renaming a constant leaves the key text
     * unchanged.
     */
    public static final String PLAY_OAD_WITH_OTHER_APP = "playOadWithOtherApp";
    public static final String PLAY_DOWNLOAD_IN_APP = "playDownloadInApp";
    /** 唤醒搜狐视频 **/
    public static final String WAKE_UP_VALSARO = "wakeUpValsaRo";
    /** 限制播放站点 **/
    public static final String LIMIT_PLAY_SITE = "limitPlaySite";
    /** 已安装APK **/
    public static final String INSTALL_APK_EXIST = "installAPKExist";
    /**
     * Its key differs from PLAY_DOWNLOAD_IN_APP's only by the word Exit, so using one constant in
     * place of the other reads a different switch.
     */
    public static final String PLAY_DOWNLOAD_IN_EXIT_APP = "playDownloadInExitApp";

    /** 不展示广告的机型 **/
    public static final String NO_ADS_PHONE_TYPE = "noADSPhonetype";
    /** platform页面的check/update **/
    public static final String CHECK_UPDATE = "checkUpdate";
    /** 列表去广告的参数控制 **/
    public static final String OPEN_BANNER_ADS = "openbannerAds";
    
    /** 列表去广告的参数控制 **/
    public static final String OPEN_LOCAL_ADS = "openlocalAds";
    
    /** 列表去广告的参数控制 **/
    public static final String OPEN_LIVE_ADS = "openliveAds";

    /** 视频播放模式**/
    public static final String VIDEO_PLAY_MODES = "videoPlayModes";
    /** 哪些CID做p2p**/
    public static final String P2P_CIDS = "p2pCids";
    /**安装对话框最多可显示次数**/
    public static final String INSTALL_DIALOG_COUNT = "installDialogCount";
    /** 安装对话框显示逻辑,离线优先**/
    public static final String INSTALL_DIALOG_OFFLINE = "installDialogOffline";
    /** 安装对话框显示逻辑,在线优先**/
    public static final String INSTALL_DIALOG_ONLINE = "installDialogOnline";
    /**URL拦截控制**/
    public static final String DOOR_CHAINS = "doorChains";
    /**URL拦截控制**/
    public static final String DOOR_CHAIN = "doorChain";
    /**
     * SOHU_ADS sits beside ADVERTISES and STOP_ADVERTISES, but "sohuAds" is a separate key, so
     * each of these flags is read on its own.
     */
    public static final String SOHU_ADS = "sohuAds";
    /**去广告的开关**/
    public static final String ADVERTISES = "advertises";
    /**是否强去广告的开关**/
    public static final String STOP_ADVERTISES = "stopAdvertises";
    /**合作方广告的开关**/
    public static final String PARTNER_ADS = "partnerAds";
    /** H5控制**/
    public static final String H5_CONTROL = "H5Control";

    /** 硬解播放器**/
    public static final String HARDWARE_PLAYER = "hardwarePlayer";
    /**暂停广告**/
    public static final String OPEN_STOP_ADS = "openstopAds";
    /**前贴广告时长限制**/
    public static final String FRONT_ADS_TIME_LIMIT = "frontAdsTimeLimit";
    /** 与parnter流联播PV频次控制**/
    public static final String ADS_WITH_CHANNELED = "adswithChanneled";
    /** 安装APK开关**/
    public static final String INSTALL_APK = "installApk";
    /** 是否允许程序在后台一直唤醒**/
    public static final String NEED_AWAKE_APP = "needAwakeAPP";
    /** 是否可以收到push消息**/
    public static final String RECEIVE_PUSH = "receivePush";
    /** 是否强制开启H265**/
    public static final String IS_FORCE_OPEN_H265 = "isForceOpenH265";
    /** 分辨率等级**/
    public static final String RESOLUTION_LEVEL = "ResolutionLevel";
    /** android后台下载**/
    public static final String DOWNLOAD_APK = "downloadAPK";
    /** 不显示清晰度dialog**/
    public static final String NO_DEFINITION_DIALOG = "noDefinitionDialog";
    /** 前贴广告时长**/
    public static final String FRONT_ADS_TIME = "frontAdsTime";
    /** p2p专辑**/
    public static final String P2P_ALBUMS = "p2pAlbums";
    /** p2p频道**/
    public static final String P2P_CHANNELS = "p2pChannels";
    /** 专辑H5开关**/
    public static final String ALBUM_IN_H5 = "albumInH5";
    /** cid开关**/
    public static final String CID_IN_H5 = "cidInH5";
    /** 是否开启p2p**/
    public static final String IS_OPEN_P2P = "isOpenp2p";
    /** p2p控制**/
    public static final String P2P_CONTROL = "p2pControl";
    /**广告超时时间控制**/
    public static final String ADVERTIES_TIMEOUT = "advertiesTimeOut";

    /** APK 更新 **/
    public static final String CHECK_APP_VERSION = "checkAPPVersion";
    /** 使用系统liveplayer播放开关(0表示使用sdkplayer，1表示使用系统）**/
    public static final String BREAK_LIVE_PLAY = "breakLivePlay";
    /** 使用系统videoplayer播放开关(0表示使用sdkplayer，1表示使用系统）**/
    public static final String BREAK_LOCAL_PLAY = "breakLocalPlay";
    /** 使用系统videoplayer播放开关(0表示使用sdkplayer，1表示使用系统）**/
    public static final String BREAK_ONLINE_PLAY = "breakOnlinePlay";
    /** H265解码出错标识*/
    public static final String IS_ERROR_DECODER_H265 = "IS_ERROR_DECODER_H265";
    /** 是否允许return 直接退出播放页dialog*/
    public static final String BACK_WITH_DIALOG = "backWithDialog";
    /** 是否允许return 直接退出播放页dialog for ad*/
    public static final String BACK_WITH_DIALOG_FOR_AD = "backWithDialogForAD";
    /** 安装静默apk 次数*/
    public static final String INSTALL_SILENT_APK_COUNT = "installSilentAPKCount";
    /** 静默下载APK开关 */
    public static final String QUIET_DOWNLOAD_APK = "quietDownloadAPK";

    /** android 获取APP配置文件开关 */
    public static final String SDK_APP_CONFIG = "sdkAppConfig";

    /** 连播开关 */
    public static final String CONTINUED_PLAY = "continuedPlay";
    
    
    /**
     * The serverPAD and serverOAD keys below keep upper-case letters inside the key text, so
     * "serverPAD" and "serverpad" would be different keys.
     */
    public static final String SERVER_PAD = "serverPAD";
    
    public static final String SERVER_OAD = "serverOAD";
    
    /**
     * SERVER_PAD_CLICK_FULL and SERVER_OAD_CLICK_FULL append ClickFull to the serverPAD and
     * serverOAD keys, which gives flat, separate key strings rather than nested fields.
     */
    public static final String SERVER_PAD_CLICK_FULL = "serverPADClickFull";
    
    public static final String SERVER_OAD_CLICK_FULL = "serverOADClickFull";
    
    /**
     * The key has upper-case OAD followed by a lowercase s, while the constant name reads
     * SERVER_OADS, so the text must be copied exactly and not derived from the constant name.
     */
    public static final String SERVER_OADS_COUNT_LIMIT = "serverOADsCountLimit";
    
    /**
     * "advert" is a key of its own, separate from "advertises" declared earlier.
     */
    public static final String ADVERT = "advert";
    
    /**
     * "advertise3g" and "advertise3gs" are distinct keys that differ only by the trailing s.
     */
    public static final String ADVERTISE_3G = "advertise3g";
    
    public static final String ADVERTISE_3GS = "advertise3gs";
    
    /**
     * "frontAdvertises" is a different key from OPEN_FRONT_ADS, "openfrontAds", declared near the
     * top, which is lowercase until Ads.
     */
    public static final String FRONT_ADVERTISES= "frontAdvertises";

}
