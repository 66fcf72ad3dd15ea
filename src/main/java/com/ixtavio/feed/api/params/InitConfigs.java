/*
 * Collects the settings an SDK needs at start-up into one object whose fields, apart from
 * appOuidStatusProvider, are final once built. Callers fill the nested Builder, either through its
 * chaining setters or by assigning its public fields directly, then call build(), which hands the
 * builder to the constructor. The constructor copies every builder field across unchanged, with no
 * checks. Defaults therefore live only in the Builder's field initializers, and toString renders
 * every field, printing the features array element by element.
 */
package com.ixtavio.feed.api.params;

import com.ixtavio.ca.core.api.params.AppInfoProvider;
import com.ixtavio.ca.core.api.params.AppOuidStatusProvider;
import com.ixtavio.ca.core.api.params.CaSettings;
import com.ixtavio.ca.core.api.params.ClassifyByAgeProvider;
import com.ixtavio.ca.core.api.params.EnterIdProvider;
import com.ixtavio.ca.core.api.params.IFeature;
import com.ixtavio.ca.core.api.params.Interceptors;
import com.ixtavio.ca.core.api.params.MinorModeProvider;
import com.ixtavio.ca.core.api.params.ToastProvider;

import java.util.Arrays;

/**
 * SDK初始化参数
 */
public class InitConfigs {

    /**
     * 系统id
     */
    public final String systemId;

    /**
     * 服务器秘钥
     */
    public final String openPlatformAppSecret;

    /**
     * 使用到的下载器类型
     */
    public final int marketDownloaderType;

    /**
     * 商店秘钥
     */
    public final String marketSecret;

    /**
     * 商店秘钥的专属key
     */
    public final String marketKey;

    /**
     * Copied from the builder, whose default is true, so isolation stays on unless
     * setMarketIsolatedDownload(false) is called.
     */
    public final boolean marketIsolatedDownload;

    /**
     * 是否使用下载校验Token
     */
    public final boolean marketAuthToken;

    /**
     * 商店下载校验Token
     */
    public final String marketDownloadToken;

    /**
     * 下载器下载任务最大数
     */
    public final int marketMaxCount;

    /**
     * 下载器安装完成后自动删除已下载apk
     */
    public final Boolean marketAutoDelApk;

    /**
     * 下载保存目录
     */
    public final String marketSaveDir;

    /**
     * Null unless setMarketBasePkg is called, because the builder initializes it to null
     * explicitly.
     */
    public final String marketBasePkg;

    /**
     * instantOrigin and instantSecret stay null, and instantByPlatform stays false, unless their
     * builder setters are called, since the builder gives them no initializer.
     */
    public final String instantOrigin;

    public final String instantSecret;

    public final boolean instantByPlatform;

    //APP主动设置的模式
    public final AppNightMode appNightMode;

    //图片加载器
    public final ImageLoader imageLoader;

    /**
     * statReporter and webInteractionListener are stored by reference from the builder and stay
     * null if their setters are never called.
     */
    public final StatReporter statReporter;

    public final WebInteractionListener webInteractionListener;

    //下载二次确认弹窗
    public final MobileConfirmListener downloadMobileConfirmListener;

    //区间确认弹窗
    public final MobileConfirmSizeListener downloadMobileConfirmSizeListener;

    //视频二次确认弹窗
    public final MobileConfirmListener playMobileConfirmListener;

    //WebView类型
    public final int webType;

    //下载监听
    public final DownloadListener downloadListener;

    /**
     * 微信AppId
     */
    public final String wxAppId;

    /**
     * 登入ID
     */
    public final String accountAppId;

    /**
     * 登入Key
     */
    public final String accountAppKey;

    /**
     * OP使用Heytap的账号
     */
    public final boolean accountIsOpHeytap;

    /**
     * Builder default is 0, and any int is accepted without a range check.
     */
    public final int playerType;

    /**
     * Defaults to false in the builder.
     */
    public final boolean playerCacheEnable;

    /**
     * Defaults to true in the builder, so it is on unless setPlayWithRemote(false) is called.
     */
    public final boolean playWithRemote;

    /**
     * Null unless setTxMapReferer is called.
     */
    public final String txMapReferer;

    /**
     * The providers from here through caSettings are passed through from the builder as given, and
     * each is null when its setter is not called.
     */
    public final ClassifyByAgeProvider classifyByAgeProvider;

    public final EnterIdProvider enterIdProvider;

    public final Interceptors interceptors;

    public final CaSettings caSettings;

    // 在SDK init() 的时候，是否初始化 videoSdk，默认是 false，不初始化
    public final boolean initializePlayer;

    // 在SDK init() 的时候，是否初始化ob-sdk，默认为false
    public final boolean initializeObSdk;

    // 在SDK init() 的时候，是否初始化 fresco，默认是 false，不初始化
    public final boolean initializeFresco;

    // h5 js调用高版本支持
    public final boolean initializeJsApiSdk;

    /**
     * The m-prefixed name is shared with the Builder field, but its setter is setToastProvider,
     * without the prefix.
     */
    public final ToastProvider mToastProvider;

    /**
     * Set through setMinorModeProvider and null by default.
     */
    public final MinorModeProvider mMinorModeProvider;

    // 外部传递的UA
    public final String webUA;

    /**
     * The only non-final field, so code holding the built config can replace this provider after
     * build().
     */
    public AppOuidStatusProvider appOuidStatusProvider;

    /**
     * Holds the same array reference the builder held, not a copy. It is null if setFeatures was
     * never called and an empty array if setFeatures was called with no arguments. Later writes to
     * that array's elements show up here.
     */
    public final IFeature[] features;

    /**
     * Set through setAppInfoProvider, but toString labels it appTransparentInfoProvider, so search
     * logs by that label.
     */
    public final AppInfoProvider appInfoProvider;

    /**
     * Mutable collector for InitConfigs whose fields are all public, so callers may assign them
     * directly instead of using the setters. The same builder can be built more than once. Each
     * build() takes a separate snapshot of the current field values, although the arrays and
     * objects in it are still shared.
     */
    public static class Builder {
        /**
         * Fields without an initializer start at the Java defaults: null for the references, and
         * false for accountIsOpHeytap and instantByPlatform.
         */
        public String systemId;
        public String openPlatformAppSecret;
        public String marketSecret;
        public String marketKey;
        public String marketDownloadToken;
        public String instantOrigin;
        public String instantSecret;
        public MinorModeProvider mMinorModeProvider;
        public ToastProvider mToastProvider;
        public AppNightMode appNightMode;
        public ImageLoader imageLoader;
        public StatReporter statReporter;
        public WebInteractionListener webInteractionListener;
        public MobileConfirmListener downloadMobileConfirmListener;
        public MobileConfirmSizeListener downloadMobileConfirmSizeListener;
        public MobileConfirmListener playMobileConfirmListener;
        public DownloadListener downloadListener;
        public String accountAppId;
        public String accountAppKey;
        public boolean accountIsOpHeytap;
        public ClassifyByAgeProvider classifyByAgeProvider;
        public EnterIdProvider enterIdProvider;
        public Interceptors interceptors;
        public CaSettings caSettings;
        public String webUA;
        public AppOuidStatusProvider appOuidStatusProvider;
        public boolean instantByPlatform;
        public AppInfoProvider appInfoProvider;
        public String wxAppId;
        public String txMapReferer;
        //下载工具类型
        public int marketDownloaderType = 1;
        //是否隔离下载
        public boolean marketIsolatedDownload = true;
        //最大下载任务数
        public int marketMaxCount = 0;
        //安装完成后是否自动删除apk，未设置时为null
        public Boolean marketAutoDelApk = null;
        //设置下载目录
        public String marketSaveDir = null;
        public String marketBasePkg = null;
        /**
         * The defaults from here down flow unchanged into InitConfigs. For example, new
         * Builder().build() yields webType 1, playerType 0, playerCacheEnable false,
         * playWithRemote true and all four initialize flags false.
         */
        public int webType = 1;
        public int playerType = 0;
        public boolean playerCacheEnable = false;
        public boolean playWithRemote = true;
        public boolean initializePlayer = false;
        public boolean initializeObSdk = false;
        public boolean initializeFresco = false;
        public boolean initializeJsApiSdk = false;
        //是否使用下载校验Token
        public boolean marketAuthToken = false;
        //功能特性列表
        public IFeature[] features;

        /**
         * Each setter stores its argument and returns this, so calls chain, as in new
         * Builder().setSystemId(id).setWebType(2).build(). A later call to the same setter
         * overwrites the earlier value.
         */
        public Builder setStatReporter(StatReporter statReporter) {
            this.statReporter = statReporter;
            return this;
        }

        public Builder setWebInteractionListener(WebInteractionListener webInteractionListener) {
            this.webInteractionListener = webInteractionListener;
            return this;
        }

        public Builder setDownloadMobileConfirmListener(MobileConfirmListener downloadMobileConfirmListener) {
            this.downloadMobileConfirmListener = downloadMobileConfirmListener;
            return this;
        }

        public Builder setDownloadMobileConfirmSizeListener(MobileConfirmSizeListener downloadMobileConfirmSizeListener) {
            this.downloadMobileConfirmSizeListener = downloadMobileConfirmSizeListener;
            return this;
        }

        public Builder setPlayMobileConfirmListener(MobileConfirmListener playMobileConfirmListener) {
            this.playMobileConfirmListener = playMobileConfirmListener;
            return this;
        }

        public Builder setDownloadListener(DownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public Builder setMinorModeProvider(MinorModeProvider provider) {
            this.mMinorModeProvider = provider;
            return this;
        }

        public Builder setToastProvider(ToastProvider provider) {
            this.mToastProvider = provider;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setSystemId(String systemId) {
            this.systemId = systemId;
            return this;
        }

        public Builder setMarketSecret(String secret) {
            this.marketSecret = secret;
            return this;
        }

        public Builder setOpenPlatformAppSecret(String openPlatformAppSecret) {
            this.openPlatformAppSecret = openPlatformAppSecret;
            return this;
        }

        /**
         * Any int is accepted, and the builder default of 1 applies only when this is never
         * called.
         */
        public Builder setMarketDownloaderType(int marketDownloaderType) {
            this.marketDownloaderType = marketDownloaderType;
            return this;
        }

        public Builder setMarketKey(String secret) {
            this.marketKey = secret;
            return this;
        }

        public Builder setMarketIsolatedDownload(boolean marketIsolatedDownload) {
            this.marketIsolatedDownload = marketIsolatedDownload;
            return this;
        }

        /**
         * marketAuthToken and marketDownloadToken are independent fields, so setting one does not
         * set the other.
         */
        public Builder setMarketAuthToken(boolean marketAuthToken) {
            this.marketAuthToken = marketAuthToken;
            return this;
        }

        public Builder setMarketDownloadToken(String token) {
            this.marketDownloadToken = token;
            return this;
        }

        /**
         * No range check is made here, and the builder default is 0.
         */
        public Builder setMarketMaxCount(int marketMaxCount) {
            this.marketMaxCount = marketMaxCount;
            return this;
        }

        /**
         * Takes a primitive that is boxed into the Boolean field, so after this call the field can
         * no longer be null. Only a direct assignment of the public field restores the unset null
         * state.
         */
        public Builder setMarketAutoDelApk(boolean marketAutoDelApk) {
            this.marketAutoDelApk = marketAutoDelApk;
            return this;
        }

        public Builder setMarketSaveDir(String marketSaveDir) {
            this.marketSaveDir = marketSaveDir;
            return this;
        }

        public Builder setMarketBasePkg(String marketBasePkg) {
            this.marketBasePkg = marketBasePkg;
            return this;
        }

        public Builder setInstantOrigin(String instantOrigin) {
            this.instantOrigin = instantOrigin;
            return this;
        }

        public Builder setInstantSecret(String instantSecret) {
            this.instantSecret = instantSecret;
            return this;
        }

        public Builder setAppNightMode(AppNightMode appNightmode) {
            this.appNightMode = appNightmode;
            return this;
        }

        /**
         * Overrides the builder default of 1 with any int, without a check.
         */
        public Builder setWebType(int webType) {
            this.webType = webType;
            return this;
        }

        public Builder setWxAppId(String appId) {
            wxAppId = appId;
            return this;
        }

        public Builder setAccountAppId(String appId) {
            this.accountAppId = appId;
            return this;
        }

        public Builder setAccountAppKey(String appkey) {
            this.accountAppKey = appkey;
            return this;
        }

        public Builder setAccountIsOpHeytap(boolean isOpHeyTap) {
            this.accountIsOpHeytap = isOpHeyTap;
            return this;
        }

        public Builder setPlayerType(int playerType) {
            this.playerType = playerType;
            return this;
        }

        public Builder setPlayerCacheEnable(boolean cacheEnable) {
            this.playerCacheEnable = cacheEnable;
            return this;
        }

        public Builder setPlayWithRemote(boolean playWithRemote) {
            this.playWithRemote = playWithRemote;
            return this;
        }

        public Builder setTxMapReferer(String txMapReferer) {
            this.txMapReferer = txMapReferer;
            return this;
        }

        public Builder setClassifyByAgeProvider(ClassifyByAgeProvider classifyByAgeProvider) {
            this.classifyByAgeProvider = classifyByAgeProvider;
            return this;
        }

        public Builder setEnterIdProvider(EnterIdProvider enterIdProvider) {
            this.enterIdProvider = enterIdProvider;
            return this;
        }

        public Builder setInterceptors(Interceptors interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder setCaSettings(CaSettings caSettings) {
            this.caSettings = caSettings;
            return this;
        }

        public Builder setAppOuidStatusProvider(AppOuidStatusProvider appOuidStatusProvider) {
            this.appOuidStatusProvider = appOuidStatusProvider;
            return this;
        }

        public Builder setInstantByPlatform(boolean instantByPlatform) {
            this.instantByPlatform = instantByPlatform;
            return this;
        }

        public Builder setAppInfoProvider(AppInfoProvider appTransparentInfoProvider) {
            this.appInfoProvider = appTransparentInfoProvider;
            return this;
        }

        public Builder setInitializePlayer(boolean initializePlayer) {
            this.initializePlayer = initializePlayer;
            return this;
        }

        public Builder setInitializeObSdk(boolean initializeObSdk) {
            this.initializeObSdk = initializeObSdk;
            return this;
        }

        public Builder setInitializeFresco(boolean initializeFresco) {
            this.initializeFresco = initializeFresco;
            return this;
        }

        public Builder setInitializeJsApiSdk(boolean initializeJsApiSdk) {
            this.initializeJsApiSdk = initializeJsApiSdk;
            return this;
        }

        public Builder setWebUA(String webUA) {
            this.webUA = webUA;
            return this;
        }

        /**
         * Varargs: setFeatures() with no arguments stores an empty array, while passing a null
         * array stores null. The array itself is kept, not copied.
         */
        public Builder setFeatures(IFeature... features) {
            this.features = features;
            return this;
        }

        /**
         * Returns a new InitConfigs on each call, reading the builder's field values as they are
         * at that moment.
         */
        public InitConfigs build() {
            return new InitConfigs(this);
        }
    }

    /**
     * Copies each builder field one-for-one, with no validation and no defaulting, and a null
     * builder throws NullPointerException at the first read. A new final field must be assigned
     * here or the class will not compile, while the non-final appOuidStatusProvider would silently
     * stay null if its assignment were dropped.
     */
    public InitConfigs(Builder builder) {
        systemId = builder.systemId;
        openPlatformAppSecret = builder.openPlatformAppSecret;
        marketSecret = builder.marketSecret;
        marketDownloadToken = builder.marketDownloadToken;
        marketDownloaderType = builder.marketDownloaderType;
        marketKey = builder.marketKey;
        marketIsolatedDownload = builder.marketIsolatedDownload;
        marketAuthToken = builder.marketAuthToken;
        marketMaxCount = builder.marketMaxCount;
        marketAutoDelApk = builder.marketAutoDelApk;
        marketSaveDir = builder.marketSaveDir;
        marketBasePkg = builder.marketBasePkg;
        instantOrigin = builder.instantOrigin;
        instantSecret = builder.instantSecret;
        instantByPlatform = builder.instantByPlatform;
        appNightMode = builder.appNightMode;
        imageLoader = builder.imageLoader;
        statReporter = builder.statReporter;
        webInteractionListener = builder.webInteractionListener;
        downloadMobileConfirmListener = builder.downloadMobileConfirmListener;
        downloadMobileConfirmSizeListener = builder.downloadMobileConfirmSizeListener;
        playMobileConfirmListener = builder.playMobileConfirmListener;
        webType = builder.webType;
        downloadListener = builder.downloadListener;
        wxAppId = builder.wxAppId;
        accountAppId = builder.accountAppId;
        accountAppKey = builder.accountAppKey;
        accountIsOpHeytap = builder.accountIsOpHeytap;
        playerType = builder.playerType;
        playerCacheEnable = builder.playerCacheEnable;
        playWithRemote = builder.playWithRemote;
        txMapReferer = builder.txMapReferer;
        classifyByAgeProvider = builder.classifyByAgeProvider;
        enterIdProvider = builder.enterIdProvider;
        interceptors = builder.interceptors;
        caSettings = builder.caSettings;
        initializePlayer = builder.initializePlayer;
        initializeObSdk = builder.initializeObSdk;
        initializeFresco = builder.initializeFresco;
        initializeJsApiSdk = builder.initializeJsApiSdk;
        mToastProvider = builder.mToastProvider;
        mMinorModeProvider = builder.mMinorModeProvider;
        webUA = builder.webUA;
        appOuidStatusProvider = builder.appOuidStatusProvider;
        features = builder.features;
        appInfoProvider = builder.appInfoProvider;
    }

    @Override
    public String toString() {
        // String fields, marketMaxCount, marketAutoDelApk and accountIsOpHeytap are wrapped in
        // single quotes, so an unset string prints as 'null'. features goes through
        // Arrays.toString, which prints null for an unset array and [] for an empty one.
        return "InitConfigs{" +
                "systemId='" + systemId + '\'' +
                ", openPlatformAppSecret='" + openPlatformAppSecret + '\'' +
                ", marketDownloaderType=" + marketDownloaderType +
                ", marketSecret='" + marketSecret + '\'' +
                ", marketKey='" + marketKey + '\'' +
                ", marketIsolatedDownload=" + marketIsolatedDownload +
                ", marketAuthToken=" + marketAuthToken +
                ", marketDownloadToken='" + marketDownloadToken + '\'' +
                ", marketMaxCount='" + marketMaxCount + '\'' +
                ", marketAutoDelApk='" + marketAutoDelApk + '\'' +
                ", marketSaveDir='" + marketSaveDir + '\'' +
                ", marketBasePkg='" + marketBasePkg + '\'' +
                ", instantOrigin='" + instantOrigin + '\'' +
                ", instantSecret='" + instantSecret + '\'' +
                ", instantByPlatform=" + instantByPlatform +
                ", appNightMode=" + appNightMode +
                ", imageLoader=" + imageLoader +
                ", statReporter=" + statReporter +
                ", webInteractionListener=" + webInteractionListener +
                ", downloadMobileConfirmListener=" + downloadMobileConfirmListener +
                ", downloadMobileConfirmSizeListener=" + downloadMobileConfirmSizeListener +
                ", playMobileConfirmListener=" + playMobileConfirmListener +
                ", webType=" + webType +
                ", downloadListener=" + downloadListener +
                ", wxAppId='" + wxAppId + '\'' +
                ", accountAppId='" + accountAppId + '\'' +
                ", accountAppKey='" + accountAppKey + '\'' +
                ", accountIsOpHeytap='" + accountIsOpHeytap + '\'' +
                ", playerType=" + playerType +
                ", playerCacheEnable=" + playerCacheEnable +
                ", playWithRemote=" + playWithRemote +
                ", txMapReferer='" + txMapReferer + '\'' +
                ", classifyByAgeProvider=" + classifyByAgeProvider +
                ", enterIdProvider=" + enterIdProvider +
                ", interceptors=" + interceptors +
                ", caSettings=" + caSettings +
                ", initializePlayer=" + initializePlayer +
                ", initializeObSdk=" + initializeObSdk +
                ", initializeFresco=" + initializeFresco +
                ", initializeJsApiSdk=" + initializeJsApiSdk +
                ", mToastProvider=" + mToastProvider +
                ", mMinorModeProvider=" + mMinorModeProvider +
                ", webUA='" + webUA + '\'' +
                ", appOuidStatusProvider=" + appOuidStatusProvider +
                ", features=" + Arrays.toString(features) +
                ", appTransparentInfoProvider=" + appInfoProvider +
                '}';
    }

}
