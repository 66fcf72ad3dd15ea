/*
 * Holds the search v2b switch as the string read from search_v2b_open in the v2b_engine group. It
 * is parsed at creation, on load and on every refresh. Only the exact string "true" turns it on;
 * "TRUE", "1" or any other value leaves it off.
 */
package com.heytap.config.business

import logging.AppLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

/**
 * v2b开关配置
 */
object V2BConfigManager : GroupConfigManager() {
    private const val TAG = "V2BConfig"

    private const val v2bEngineKey = "v2b_engine"
    private const val searchV2bOpenKey = "search_v2b_open"

    //默认值false
    private var openV2b: String = "false"

    init {
        parseV2bConfig(getJSONGroupByKey(v2bEngineKey))
    }

    private fun parseV2bConfig(config: JsonObject?) {
        // Each parse overwrites the value, with "false" passed as the default, even when the group
        // is null.
        openV2b = getStrValueByKey(searchV2bOpenKey, config, "false")
        AppLog.info(TAG, "parseConfig.openV2B:${openV2b}")
    }

    override fun onDataLoad() {
        AppLog.info(TAG, "onDataLoad.")
        parseV2bConfig(getJSONGroupByKey(v2bEngineKey))
    }

    override fun onDataRefresh(changedEngines: List<String>?) {
        super.onDataRefresh(changedEngines)
        AppLog.info(TAG, "onDataRefresh.")
        parseV2bConfig(getJSONGroupByKey(v2bEngineKey))
    }

    /**
     * V2B开关是否开启了
     */
    fun isV2bOpen(): Boolean {
        return openV2b == "true"
    }

    override fun initDefaultValue() {
    }
}
