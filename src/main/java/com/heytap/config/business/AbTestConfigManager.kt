/*
 * Holds A/B-test tuning values for the feed and the short-video list: vibration switches,
 * bottom-navigation defaults, autoplay screen ratios, idle refresh time, scroll scale and damping,
 * feed style and two integer switches. parseConfig reads them from the ABTConfig group, mostly out
 * of nested objects, and overwrites the private fields. It runs once from init, on every data
 * load, and on refreshes that carry a non-null change list. Getters return the values from the
 * last parse. Most setters override a value only until the next parse, but feed style is taken
 * from config just once.
 */
package com.heytap.config.business

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager
import com.heytap.yoli.component.extendskt.hasText

object AbTestConfigManager : GroupConfigManager() {

    private const val KEY_SCROLL_OFFSET = "scrollOffset"
    private const val KEY_SHORT_VIDEO_LIST_CONFIG = "shortVideoListConfig"
    private const val KEY_IDLE_REFRESH_THRESHOLD = "idleRefreshThreshold"
    private const val KEY_START_VIDEO_RATE = "startVideoRate"
    private const val KEY_STOP_VIDEO_RATE = "stopVideoRate"
    private const val KEY_AD_TYPE_ON_UNION = "AdTypeOnUnionConfig"

    private const val TAG = "ABTConfigManager"
    private const val GROUP_KEY = "ABTConfig"
    private const val KEY_VIBRATION = "vibration"
    private const val KEY_FOLLOW_VIBRATION = "followVibration"
    private const val KEY_LIKE_VIBRATION = "likeVibration"
    private const val KEY_BOTTOM_NAVIGATION = "bottomNavigation"
    private const val KEY_BOTTOM_NAVIGATION_CACHE = "bottomNavigationCache"
    private const val KEY_DEFAULT_TAB = "defaultTab"
    private const val KEY_DEFAULT_TAB_TYPE_VALUE = "defaultTabTypeValue"
    private const val KEY_SCROLL_RATE = "scrollRate"
    private const val KEY_SCROLL_SCALE = "scrollScale"
    private const val KEY_DAMPING = "damping"

    private var defaultTab = ""
    private var defaultTabTypeValue = ""
    private var scrollScale = DEFAULT_SCROLL_SCALE
    private var damping = DEFAULT_DAMPING

    const val STYLE_GRAPHIC = "graphicStyle"
    const val STYLE_NO_EDGE_CLASSIC = "noEdgeClassicStyle"
    const val STYLE_NO_EDGE = "noEdgeStyle"
    const val STYLE_SIMPLE_CARD = "simpleCardStyle"
    const val STYLE_NO_EDGE_SIMPLE = "noEdgeSimpleStyle"
    /**
     * Fallback used when the configured style is not one of the five STYLE_ constants.
     */
    private const val DEFAULT_FEED_STYLE = STYLE_NO_EDGE_CLASSIC
    private const val KEY_FEED_STYLE = "feedStyle"
    // 底部停止播放的屏比
    private const val DEFAULT_STOP_VIDEO_RATE = 0.7
    // 顶部开始播放的屏比
    private const val DEFAULT_START_VIDEO_RATE = 0.9

    /**
     * getStyleRate picks between these two ratios.
     */
    private const val RATE_HIGH = 0.92
    private const val RATE_LOW = 0.95

    private const val DEFAULT_ZERO_LONG = 0L
    const val DEFAULT_SCROLL_SCALE = 1.0

    const val DEFAULT_DAMPING = 1.0

    private var feedStyle: String = DEFAULT_FEED_STYLE

    private var originalFeedStyle: String? = DEFAULT_FEED_STYLE

    /**
     * Debug builds use 1 minute and release builds 15, so the millisecond value is 60000 or 900000
     * (15*60*1000).
     */
    private val IDLE_REFRESH_MINUTES: Long = if (BuildFlags.isDebug) 1 else 15
    private val idleRefreshThresholdMillis: Long = IDLE_REFRESH_MINUTES * 60 * 1000

    // 短视频列表停止自刷的时间阈值
    private var idleRefreshThreshold = idleRefreshThresholdMillis

    // 底部停止播放的屏比
    private var stopVideoRate = DEFAULT_STOP_VIDEO_RATE

    // 顶部开始播放的屏比
    private var startVideoRate = DEFAULT_START_VIDEO_RATE

    // 视频开始播放偏移量，比如说滑动到第五位的item, 只有item的位置大于第五位+offset的时候，才会进行播放
    // 负数代表可以提前触发加载.
    private var scrollOffset = DEFAULT_ZERO_LONG

    // Union广告相关配置开关
    private var adTypeOnUnionEnabled = false

    /**
     * Read by getIntGroupByKey as a top-level integer of the config, not from the ABTConfig
     * sub-objects.
     */
    private var KEY_SWITCH_TOUTIAO_HISTORY = "switchOfToutiaoHistoryVideo"

    // toutiao历史视频开关
    private var toutiaoHistoryVideoSwitch = true

    // 跟随震动
    private var followVibrationEnabled = false

    // 喜欢图标震动
    private var likeVibrationEnabled = false

    // 底部导航栏预加载
    private var bottomNavigationCacheEnabled = false

    /**
     * Latch that limits reading the feed style to the first parse that reaches that step. Later
     * loads and refreshes leave feedStyle and originalFeedStyle unchanged.
     */
    private var feedStyleApplied = false

    init {
        parseConfig()
    }

    private fun parseConfig() {
        // A missing group returns before any assignment, so every field keeps its previous value,
        // which is the initial default on the first run.
        val config = getJSONGroupByKey(GROUP_KEY) ?: return
        YoliLog.debug(TAG, "Parse configs=$config")

        // Values are grouped into the sub-objects vibration, bottomNavigation,
        // shortVideoListConfig and scrollRate, and each read falls back to its own default.
        val vibration = getJSONValueByKey(KEY_VIBRATION, config)
        this.followVibrationEnabled = getBooleanValueByKey(KEY_FOLLOW_VIBRATION, vibration, false)
        this.likeVibrationEnabled = getBooleanValueByKey(KEY_LIKE_VIBRATION, vibration, false)

        val bottomNav = getJSONValueByKey(KEY_BOTTOM_NAVIGATION, config)
        this.bottomNavigationCacheEnabled = getBooleanValueByKey(KEY_BOTTOM_NAVIGATION_CACHE, bottomNav, false)
        this.defaultTab = getStrValueByKey(KEY_DEFAULT_TAB, bottomNav, "")
        this.defaultTabTypeValue = getStrValueByKey(KEY_DEFAULT_TAB_TYPE_VALUE, bottomNav, "")

        // The config holds minutes, which are converted to milliseconds: 5 gives 5*60*1000 =
        // 300000. A missing key falls back to IDLE_REFRESH_MINUTES.
        val shortVideoListConfig = getJSONValueByKey(KEY_SHORT_VIDEO_LIST_CONFIG, config)
        // 找不到的时候正常的刷新策略就是设置为15分钟
        this.idleRefreshThreshold = getLongValueByKey(KEY_IDLE_REFRESH_THRESHOLD, shortVideoListConfig, IDLE_REFRESH_MINUTES) * 60 * 1000
        this.startVideoRate = getDoubleValueByKey(KEY_START_VIDEO_RATE, shortVideoListConfig, DEFAULT_START_VIDEO_RATE)
        this.stopVideoRate = getDoubleValueByKey(KEY_STOP_VIDEO_RATE, shortVideoListConfig, DEFAULT_STOP_VIDEO_RATE)
        this.scrollOffset = getLongValueByKey(KEY_SCROLL_OFFSET, shortVideoListConfig, DEFAULT_ZERO_LONG)

        val scrollRate = getJSONValueByKey(KEY_SCROLL_RATE, config)
        this.scrollScale = getDoubleValueByKey(KEY_SCROLL_SCALE, scrollRate, DEFAULT_SCROLL_SCALE)
        this.damping = getDoubleValueByKey(KEY_DAMPING, scrollRate, DEFAULT_DAMPING)

        // feedStyle starts as a non-empty default, so this passes on the first parse unless
        // setFeedStyle emptied it beforehand. "noEdgeStyle" is kept as is, while an unknown value
        // such as "cardStyle" becomes noEdgeClassicStyle and stays only in originalFeedStyle.
        if (!feedStyleApplied && this.feedStyle.hasText()) {
            feedStyleApplied = true
            originalFeedStyle = getStrValueByKey(KEY_FEED_STYLE, config, DEFAULT_FEED_STYLE)
            feedStyle = if (isStyleEffective(originalFeedStyle!!, listOf(STYLE_GRAPHIC, STYLE_NO_EDGE_CLASSIC,
                    STYLE_NO_EDGE, STYLE_SIMPLE_CARD, STYLE_NO_EDGE_SIMPLE))) originalFeedStyle!! else DEFAULT_FEED_STYLE
        }

        // These two read top-level integers and are on only when the value is exactly 1. Union ads
        // default to 0 (off). Toutiao history defaults to 1 (on), so a configured 2 turns it off.
        this.adTypeOnUnionEnabled = getIntGroupByKey(KEY_AD_TYPE_ON_UNION, 0) == 1
        this.toutiaoHistoryVideoSwitch = getIntGroupByKey(KEY_SWITCH_TOUTIAO_HISTORY, 1) == 1

    }

    // 若AB测试出错，将config设置为默认值
    private fun getEffectiveStyle(key: String, config: JsonObject?, defaultStyle: String, styleList: List<String>): String {
        val originStyle = getStrValueByKey(key, config, defaultStyle)
        if (isStyleEffective(originStyle, styleList)) {
            return originStyle
        }
        return defaultStyle
    }

    /**
     * Plain membership test against the given list, logged at info level on every call.
     */
    private fun isStyleEffective(style: String, configList: List<String>): Boolean {
        YoliLog.info(TAG, "style is %s, is effective: %s", style, configList.contains(style))
        return configList.contains(style)
    }

    fun setScrollScale(scale: Double) {
        this.scrollScale = scale
    }

    fun isFollowVibration(): Boolean {
        return followVibrationEnabled
    }

    fun isBottomNavigationCache(): Boolean {
        return bottomNavigationCacheEnabled
    }

    fun getDefaultTab(): String {
        return defaultTab
    }

    fun getDefaultTabTypeValue(): String {
        return defaultTabTypeValue
    }

    /**
     * Returns the value fixed from IDLE_REFRESH_MINUTES when the object is created. Neither
     * parseConfig nor setIdleRefreshThreshold changes it; getIdleRefreshThreshold returns the
     * parsed value.
     */
    fun getIdleRefreshMillis(): Long {
        return idleRefreshThresholdMillis
    }

    fun getDamping() = damping

    /**
     * A damping of zero or below, for example a configured -0.5, is replaced by 1.0. getDamping
     * returns the raw value.
     */
    fun getDampingOrDefault() = if (damping <= 0) DEFAULT_DAMPING else damping

    fun getFeedStyle() = feedStyle

    override fun initDefaultValue() {
    }

    fun getIdleRefreshThreshold(): Long {
        return idleRefreshThreshold
    }

    fun getFixedDelayMillis(): Long {
        return 200
    }

    fun getScrollScale() = scrollScale

    /**
     * A scale of zero or below is replaced by 1.0, so 0 gives 1.0 while 0.8 is returned unchanged.
     */
    fun getScrollScaleOrDefault() = if (scrollScale <= 0) DEFAULT_SCROLL_SCALE else scrollScale

    /**
     * true returns 0.92; false, which is the default, returns 0.95.
     */
    fun getStyleRate(rateOpt: Boolean = false): Double {
        return if (rateOpt) RATE_HIGH else RATE_LOW
    }

    override fun onDataLoad() {
        parseConfig()
    }

    /**
     * A null list skips the parse. Any non-null list, even an empty one, reparses the whole group
     * whichever keys it names.
     */
    override fun onDataRefresh(changedConfigs: List<String>?) {
        changedConfigs ?: return
        parseConfig()
    }

    fun getBaseRate(): Double {
        return 0.85
    }

    fun isAdTypeOnUnion(): Boolean {
        return adTypeOnUnionEnabled
    }

    fun isToutiaoHistoryVideoSwitch(): Boolean {
        return toutiaoHistoryVideoSwitch
    }

    /**
     * True for the three no-edge styles, including the default noEdgeClassicStyle. graphicStyle
     * and simpleCardStyle give false.
     */
    fun isNoEdgeStyle(): Boolean {
        return feedStyle == STYLE_NO_EDGE_SIMPLE || feedStyle == STYLE_NO_EDGE
                || feedStyle == STYLE_NO_EDGE_CLASSIC
    }

    fun isLikeVibration(): Boolean {
        return likeVibrationEnabled
    }

    fun setDefaultTab(value: String) {
        defaultTab = value
    }

    fun setDefaultTabTypeValue(value: String) {
        defaultTabTypeValue = value
    }

    fun setDamping(value: Double) {
        damping = value
    }

    /**
     * Stores the value without checking it against the five styles. Once feedStyleApplied is set,
     * parseConfig no longer overwrites it.
     */
    fun setFeedStyle(value: String) {
        feedStyle = value
    }

    fun setIdleRefreshThreshold(value: Long) {
        idleRefreshThreshold = value
    }

}
