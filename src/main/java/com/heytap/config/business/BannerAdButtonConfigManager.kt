/*
 * Keeps a delay for the banner ad button, read from the "time" key of the "bannerAdButton" group,
 * with a default of 0. It is parsed at construction, on data load, on refreshes naming the group
 * and from initDefaultValue. setDelayTime overrides the value only until the next successful
 * parse.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.config.GroupConfigManager

object BannerAdButtonConfigManager : GroupConfigManager() {

    private const val TAG = "BannerAdButtonConfig"

    private const val BANNER_AD_BUTTON_KEY = "bannerAdButton"

    private const val TIME_KEY = "time"

    private const val DEFAULT_TIME = 0

    private var delayTime = DEFAULT_TIME

    init {
        parseConfig()
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        if (keys?.contains(BANNER_AD_BUTTON_KEY) == true) {
            parseConfig()
        }
    }

    fun parseConfig() {
        // A missing group returns early and keeps the current delay, including a value set through
        // setDelayTime.
        val config = getJSONGroupByKey(BANNER_AD_BUTTON_KEY) ?: return
        delayTime = getIntValueByKey(TIME_KEY, config, DEFAULT_TIME)
        YoliLog.debug(TAG, "banner ad delay time $delayTime")
    }

    fun getDelayTime(): Int {
        return delayTime
    }

    fun setDelayTime(delayTime: Int) {
        this.delayTime = delayTime
    }

    override fun initDefaultValue() {
        parseConfig()
    }
}
