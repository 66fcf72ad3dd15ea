/*
 * Keeps ad settings in memory in one shared instance, written and read only through its getters
 * and setters. The five is*Enabled getters combine their own flag with the initialized flag, so
 * every ad type reads as off until setInitialized(true) is called. Six URL getters return either
 * the plain field or its Alt counterpart, depending on DiversionSpStore.isConfirmProtocol at the
 * moment of the call. The config lifecycle callbacks do no parsing, so loaded group data changes
 * none of these fields.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager
import com.heytap.config.utils.DiversionSpStore

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
class AdConfigSettings private constructor() : GroupConfigManager() {
    
    companion object {
        private var instance: AdConfigSettings? = null
        
        /**
         * Synchronized so that concurrent first calls create a single instance; every later call
         * returns that same object.
         */
        @Synchronized
        fun getInstance(): AdConfigSettings {
            if (instance == null) {
                instance = AdConfigSettings()
            }
            return instance!!
        }
        
        /**
         * showMode starts at MODE_ONE, but setShowMode stores any Int without checking it against
         * these constants.
         */
        const val MODE_ONE = 1 //选项1
        const val MODE_TWO = 2 //选项2
        const val MODE_THREE = 3 //选项3
        const val OPTION_ONE = 1 //选项1
        const val OPTION_TWO = 2 //选项2
        const val OPTION_THREE = 3 //选项3
        const val OPTION_FOUR = 4
    }
    
    /**
     * Gate for all five is*Enabled getters. Setting it back to false turns them all off again
     * without touching their own flags.
     */
    private var initialized: Boolean = false
    
    /**
     * Retry count, timeout and feed delay are stored exactly as passed to their setters with no
     * range check, so zero or negative values go through unchanged.
     */
    private var retryCount: Int = 3
    
    private var bannerEnabled: Boolean = true
    
    private var splashEnabled: Boolean = true
    
    private var interstitialEnabled: Boolean = true
    
    private var requestTimeout: Long= 20000
    
    private var feedEnabled: Boolean = true
    
    private var feedDelay: Long = 3000
    
    private var videoEnabled: Boolean = true
    
    private var serverUrl: String = ""
    
    private var configUrl: String = ""
    
    private var cacheKey: String = ""
    
    /**
     * Defaults to 1; like every other setting here, it changes only through its setter.
     */
    private var maxShowCount: Int = 1
    private var showMode: Int = MODE_ONE
    private var appId: String = ""
    private var pageId: String = ""
    private var sceneName: String = ""
    private var sceneTag: String = ""
    
    private var linkUrl: String = ""
    
    private var deepLink: String = ""
    
    private var iconUrl: String = ""
    
    private var imageUrl: String = ""
    private var titleText: String = ""
    private var subtitleText: String = ""
    
    private var buttonText: String = ""
    
    private var reportUrl: String = ""
    private var trackUrl: String = ""
    
    private var fallbackUrl: String = ""
    
    /**
     * The getter hands out this same list and the setter keeps the list it is given, so a caller
     * changing either reference changes the stored state.
     */
    private var trackingUrls: ArrayList<String> = ArrayList()
    
    // 确认协议关闭状态字段
    private var favoriteUrl: String = ""
    private var jumpUrl: String = ""
    private var downloadUrl: String = ""
    private var shareUrl: String = ""
    private var commentUrl: String = ""
    private var likeUrl: String = ""
    // 确认协议开启状态字段
    private var favoriteUrlAlt: String = ""
    private var jumpUrlAlt: String = ""
    private var downloadUrlAlt: String = ""
    private var shareUrlAlt: String = ""
    private var commentUrlAlt: String = ""
    private var likeUrlAlt: String = ""
    
    fun isInitialized(): Boolean {
        return initialized
    }
    
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
    
    /**
     * Example: bannerEnabled true with initialized false gives false; both must be true.
     */
    fun isBannerEnabled(): Boolean {
        return bannerEnabled && initialized
    }
    
    fun setBannerEnabled(bannerEnabled: Boolean) {
        this.bannerEnabled = bannerEnabled
    }
    
    fun isSplashEnabled(): Boolean {
        return splashEnabled && initialized
    }
    
    fun setSplashEnabled(splashEnabled: Boolean) {
        this.splashEnabled = splashEnabled
    }
    
    fun isInterstitialEnabled(): Boolean {
        return interstitialEnabled && initialized
    }
    
    fun setInterstitialEnabled(interstitialEnabled: Boolean) {
        this.interstitialEnabled = interstitialEnabled
    }
    
    fun isFeedEnabled(): Boolean {
        return feedEnabled && initialized
    }
    
    fun setFeedEnabled(feedEnabled: Boolean) {
        this.feedEnabled = feedEnabled
    }
    
    fun isVideoEnabled(): Boolean {
        return videoEnabled && initialized
    }
    
    fun setVideoEnabled(videoEnabled: Boolean) {
        this.videoEnabled = videoEnabled
    }
    
    fun getAppId(): String {
        return appId
    }
    
    fun setAppId(appId: String) {
        this.appId = appId
    }
    
    fun getReportUrl(): String {
        return reportUrl
    }
    
    fun setReportUrl(reportUrl: String) {
        this.reportUrl = reportUrl
    }
    
    fun getTrackUrl(): String {
        return trackUrl
    }
    
    fun setTrackUrl(trackUrl: String) {
        this.trackUrl = trackUrl
    }
    
    fun getFallbackUrl(): String {
        return fallbackUrl
    }
    
    fun setFallbackUrl(fallbackUrl: String) {
        this.fallbackUrl = fallbackUrl
    }
    
    fun getMaxShowCount(): Int {
        return maxShowCount
    }
    
    fun setMaxShowCount(maxShowCount: Int) {
        this.maxShowCount = maxShowCount
    }
    
    fun getFeedDelay(): Long {
        return feedDelay
    }
    
    fun setFeedDelay(feedDelay: Long) {
        this.feedDelay = feedDelay
    }
    
    fun getRequestTimeout(): Long {
        return requestTimeout
    }
    
    fun setRequestTimeout(requestTimeout: Long) {
        this.requestTimeout = requestTimeout
    }
    
    fun getRetryCount(): Int {
        return retryCount
    }
    
    fun setRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }
    
    fun getShowMode(): Int {
        return showMode
    }
    
    fun setShowMode(showMode: Int) {
        this.showMode = showMode
    }
    
    fun getTitleText(): String {
        return titleText
    }
    
    fun setTitleText(titleText: String) {
        this.titleText = titleText
    }
    
    fun getSubtitleText(): String {
        return subtitleText
    }
    
    fun setSubtitleText(subtitleText: String) {
        this.subtitleText = subtitleText
    }
    
    fun getImageUrl(): String {
        return imageUrl
    }
    
    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }
    
    /**
     * isConfirmProtocol is queried on every call, so two calls can return different URLs with no
     * setter used in between.
     */
    fun getJumpUrl(): String {
        // Returns the Alt field when the protocol is confirmed and the Alt field is set. The setters
        // only write the non-Alt fields, so otherwise these getters return the value set through them.
        return if (DiversionSpStore.isConfirmProtocol()) jumpUrlAlt.ifEmpty { jumpUrl } else jumpUrl
    }
    
    fun setJumpUrl(jumpUrl: String) {
        this.jumpUrl = jumpUrl
    }
    
    /**
     * Same choice as getJumpUrl: while the protocol is not confirmed, downloadUrlAlt is never
     * consulted.
     */
    fun getDownloadUrl(): String {
        return if (DiversionSpStore.isConfirmProtocol()) downloadUrlAlt.ifEmpty { downloadUrl } else downloadUrl
    }
    
    fun setDownloadUrl(downloadUrl: String) {
        this.downloadUrl = downloadUrl
    }
    
    fun getShareUrl(): String {
        return if (DiversionSpStore.isConfirmProtocol()) shareUrlAlt.ifEmpty { shareUrl } else shareUrl
    }
    
    fun setShareUrl(shareUrl: String) {
        this.shareUrl = shareUrl
    }
    
    fun getCommentUrl(): String {
        return if (DiversionSpStore.isConfirmProtocol()) commentUrlAlt.ifEmpty { commentUrl } else commentUrl
    }
    
    fun setCommentUrl(commentUrl: String) {
        this.commentUrl = commentUrl
    }
    
    fun getLikeUrl(): String {
        return if (DiversionSpStore.isConfirmProtocol()) likeUrlAlt.ifEmpty { likeUrl } else likeUrl
    }
    
    fun setLikeUrl(likeUrl: String) {
        this.likeUrl = likeUrl
    }
    
    fun getFavoriteUrl(): String {
        return if (DiversionSpStore.isConfirmProtocol()) favoriteUrlAlt.ifEmpty { favoriteUrl } else favoriteUrl
    }
    
    fun setFavoriteUrl(favoriteUrl: String) {
        this.favoriteUrl = favoriteUrl
    }
    
    fun getButtonText(): String {
        return buttonText
    }
    
    fun setButtonText(buttonText: String) {
        this.buttonText = buttonText
    }
    
    fun getCacheKey(): String {
        return cacheKey
    }
    
    fun setCacheKey(cacheKey: String) {
        this.cacheKey = cacheKey
    }
    
    fun getLinkUrl(): String {
        return linkUrl
    }
    
    fun setLinkUrl(linkUrl: String) {
        this.linkUrl = linkUrl
    }
    
    fun getConfigUrl(): String {
        return configUrl
    }
    
    fun setConfigUrl(configUrl: String) {
        this.configUrl = configUrl
    }
    
    fun getIconUrl(): String {
        return iconUrl
    }
    
    fun setIconUrl(iconUrl: String) {
        this.iconUrl = iconUrl
    }
    
    fun getDeepLink(): String {
        return deepLink
    }
    
    fun setDeepLink(deepLink: String) {
        this.deepLink = deepLink
    }
    
    fun getServerUrl(): String {
        return serverUrl
    }
    
    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }
    
    fun getTrackingUrls(): ArrayList<String> {
        return trackingUrls
    }
    
    fun setTrackingUrls(trackingUrls: ArrayList<String>) {
        this.trackingUrls = trackingUrls
    }
    
    fun setSceneTag(sceneTag: String) {
        this.sceneTag = sceneTag
    }
    
    fun getSceneTag(): String {
        return sceneTag
    }
    
    fun getPageId(): String {
        return pageId
    }
    
    fun setPageId(pageId: String) {
        this.pageId = pageId
    }
    
    fun getSceneName(): String {
        return sceneName
    }
    
    fun setSceneName(sceneName: String) {
        this.sceneName = sceneName
    }
    
    /**
     * Nothing is seeded here; the defaults come from the field initializers above.
     */
    override fun initDefaultValue() {
    
    }
    
    /**
     * Loading group data leaves every field as it is; values change only through the setters.
     */
    override fun onDataLoad() {
    
    }
    
    /**
     * Adds nothing to the base handling of changed keys.
     */
    override fun onConfigChanged(keys: List<String>) {
        super.onConfigChanged(keys)
    }
}
