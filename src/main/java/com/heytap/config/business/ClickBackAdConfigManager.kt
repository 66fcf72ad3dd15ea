/*
 * Reads the click-back ad settings for two scenes, the short drama details page and the short
 * drama feed, from the ClickBackAdConfig group. Each scene is a nested object with its own enable,
 * duration and adcount keys. parseConfig copies them into six private fields, and the public flags
 * and getters only read those fields. Parsing runs when the object is created and on data load.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager

/**
 * 点击返回广告配置管理
 */
object ClickBackAdConfigManager : GroupConfigManager() {
    private const val TAG = "ClickBackAdConfigManager"
    private const val KEY_CLICK_BACK_AD_CONFIG = "ClickBackAdConfig"
    private const val DEFAULT_DURATION = 3
    private const val DEFAULT_AD_COUNT = 2
    // 短剧详情
    private const val KEY_SHORT_DETAILS_CLICK_BACK_AD_TYPE = "shortDetailsClickBackAdType"
    // 短剧信息流
    private const val KEY_SHORT_IMMERSE_CLICK_BACK_AD_TYPE = "shortImmerseClickBackAdType"
    private const val KEY_ENABLE = "enable"
    private const val KEY_DURATION = "duration"
    private const val KEY_AD_COUNT = "adcount"

    /**
     * Kept as the raw number. A scene counts as enabled only when it is exactly 1, so the default
     * 0 leaves it disabled.
     */
    private var shortDetailsClickBackEnabled: Int = 0
    private var shortImmerseClickBackEnabled: Int = 0
    private var shortDetailsDuration: Int = DEFAULT_DURATION
    private var shortImmerseDuration: Int = DEFAULT_DURATION
    private var shortDetailsAdCount: Int = DEFAULT_AD_COUNT
    private var shortImmerseAdCount: Int = DEFAULT_AD_COUNT

    val isShortDetailsClickBackEnabled: Boolean
        get() = shortDetailsClickBackEnabled == 1

    val isShortImmerseClickBackEnabled: Boolean
        get() = shortImmerseClickBackEnabled == 1

    fun getShortDetailsDuration(): Int = shortDetailsDuration

    fun getShortImmerseDuration(): Int = shortImmerseDuration

    fun getShortDetailsAdCount(): Int = shortDetailsAdCount

    fun getShortImmerseAdCount(): Int = shortImmerseAdCount

    private fun parseConfig() {
        // Without the group, parsing stops here and all six fields keep their earlier values,
        // which are the defaults on the first run.
        val config = getJSONGroupByKey(KEY_CLICK_BACK_AD_CONFIG) ?: return

        // 短剧详情
        val shortDetailsConfig = getJSONValueByKey(KEY_SHORT_DETAILS_CLICK_BACK_AD_TYPE, config)
        // The same three key names are read from each scene's nested object, so only the object
        // passed in tells the two scenes apart.
        shortDetailsClickBackEnabled = getIntValueByKey(KEY_ENABLE, shortDetailsConfig, 0)
        shortDetailsDuration = getIntValueByKey(KEY_DURATION, shortDetailsConfig, DEFAULT_DURATION)
        shortDetailsAdCount = getIntValueByKey(KEY_AD_COUNT, shortDetailsConfig, DEFAULT_AD_COUNT)

        // 短剧信息流
        val shortImmerseConfig = getJSONValueByKey(KEY_SHORT_IMMERSE_CLICK_BACK_AD_TYPE, config)
        shortImmerseClickBackEnabled = getIntValueByKey(KEY_ENABLE, shortImmerseConfig, 0)
        shortImmerseDuration = getIntValueByKey(KEY_DURATION, shortImmerseConfig, DEFAULT_DURATION)
        shortImmerseAdCount = getIntValueByKey(KEY_AD_COUNT, shortImmerseConfig, DEFAULT_AD_COUNT)
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun initDefaultValue() {
    }

    init {
        parseConfig()
    }
}
