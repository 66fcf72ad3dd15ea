/*
 * Holds the open switch for the selected film section as a string, read from the "sf_open" key of
 * the "sf" group. It is parsed at construction, on data load and on every refresh.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

/**
 * 精选影视版块配置管理对象。
 */
object SelectedFilmConfigManager : GroupConfigManager() {
    private const val TAG = "SelectedFilmConfig"

    /**
     * 精选影视板块配置key。
     */
    private const val SF_CONFIG_KEY = "sf"

    /**
     * 精选影视板块是否开启key值。
     */
    private const val SF_OPEN_KEY = "sf_open"

    /**
     * 用于标识获取精选影视板块配置是否开启。
     */
    private var openSf : String = "true"

    /**
     * Comes after the openSf initializer, so the parsed value is not overwritten.
     */
    init {
        val config = getJSONGroupByKey(SF_CONFIG_KEY)
        parseSfConfig(config)
    }
    /**
     * 解析SelectedFilmConfig配置数据。
     */
    private fun parseSfConfig(configJson: JsonObject?) {
        // There is no early return for a missing group; the null group goes to getStrValueByKey
        // with "true" as the fallback.
        openSf = getStrValueByKey(SF_OPEN_KEY, configJson, "true")
        YoliLog.info(TAG, "parseConfig.openSf:$openSf")
    }

    override fun onDataLoad() {
        YoliLog.info(TAG, "onDataLoad.")
        parseSfConfig(getJSONGroupByKey(SF_CONFIG_KEY))
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        super.onDataRefresh(keys)
        YoliLog.info(TAG, "onDataRefresh.")
        parseSfConfig(getJSONGroupByKey(SF_CONFIG_KEY))
    }

    override fun initDefaultValue() {

    }

    /**
     * 获取精选影视布局配置开关。
     * @return true：打开精选影视板块开关；false，隐藏精选影视板块。
     */
    fun isSfOpen() = "true" == openSf
}
