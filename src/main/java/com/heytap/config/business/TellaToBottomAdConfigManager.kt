/*
 * Reads the tellaToBottomAd group into a show flag, a request interval and a wait interval. It
 * parses on creation, on load, and on every refresh after the base refresh handling. Each parse
 * assigns all three fields, so any key missing from the group resets its field to the default.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager
import com.heytap.config.utils.TellaToLogger

object TellaToBottomAdConfigManager: GroupConfigManager() {
    private const val GROUP_KEY = "tellaToBottomAd"
    private const val CONFIG_NAME = "tellaToBottomAd"
    // 是否底栏展示广告
    private const val KEY_SHOULD_SHOW = "shouldShowBottomAd"
    // 广告请求间隔时间
    private const val KEY_REQUEST_INTERVAL = "requestInterval"
    // 广告等待逻辑时间（广告从没广告状态-》请求广告接口-》返回有广告-》上下集切换时的时间点不能有白条）
    private const val KEY_WAIT_INTERVAL = "waitInterval"
    // 底栏是否上广告
    private const val DEFAULT_HIDE_BOTTOM_AD = "0"
    // 广告请求默认间隔时间
    private const val DEFAULT_REQUEST_INTERVAL = 20
    // 广告等待缓冲间隔时间
    private const val INTERVAL_MARGIN = 5

    private var bottomAdFlag: String = DEFAULT_HIDE_BOTTOM_AD
    private var requestInterval: Int = DEFAULT_REQUEST_INTERVAL
    /**
     * The wait interval's default reuses the request-interval default of 20.
     */
    private var waitInterval: Int = DEFAULT_REQUEST_INTERVAL

    init {
        parseConfig()
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedConfigs: List<String>?) {
        super.onDataRefresh(changedConfigs)
        parseConfig()
    }

    private fun parseConfig() {
        val config = getJSONGroupByKey(GROUP_KEY)
        bottomAdFlag = getStrValueByKey(KEY_SHOULD_SHOW, config, DEFAULT_HIDE_BOTTOM_AD)
        TellaToLogger.e(CONFIG_NAME) { "shouldShowBottomBarAd: $bottomAdFlag"}
        requestInterval = getIntValueByKey(KEY_REQUEST_INTERVAL, config, DEFAULT_REQUEST_INTERVAL)
        waitInterval = getIntValueByKey(KEY_WAIT_INTERVAL, config, DEFAULT_REQUEST_INTERVAL)
    }

    @JvmStatic
    fun getBottomAdFlag(): String {
        return bottomAdFlag
    }

    fun getAdjustedRequestInterval(): Int {
        // Subtracts the margin, so the default 20 gives 15. Configured values below 5 give
        // negatives, for example 3 gives -2.
        return requestInterval - INTERVAL_MARGIN
    }

    fun getRequestInterval(): Int {
        return requestInterval
    }

    fun getWaitInterval(): Int {
        return waitInterval
    }

    fun shouldShowBottomAd(): Boolean {
        // Any flag other than "0", such as "1", means the ad is shown. The default "0" hides it.
        return bottomAdFlag != DEFAULT_HIDE_BOTTOM_AD
    }

    override fun initDefaultValue() {
    }


}
