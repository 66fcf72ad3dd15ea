/*
 * Reads the adStyleConfig group on load into an ad style and an enhanced show time. Values that
 * fail the checks are dropped and the earlier ones kept. isEnhancedAdStyle and getEnhancedShowTime
 * read the result; there is no refresh override here, so only onDataLoad updates them.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object AdStyleConfigManager : GroupConfigManager() {
    private const val LOG_TAG = "AdStyleConfigManager"
    private const val AD_STYLE_CONFIG_KEY = "adStyleConfig"
    private const val AD_STYLE_KEY = "adStyle"
    private const val ENHANCED_SHOW_TIME_KEY = "enhancedShowTime"
    private const val STYLE_DEFAULT = 0 //默认样式
    private const val STYLE_ENHANCED = 1
    private const val DEFAULT_ENHANCED_SHOW_TIME = 3000L
    private var adStyle: Int = STYLE_DEFAULT
    /**
     * Null until a valid time is parsed; getEnhancedShowTime falls back to 3000 until then.
     */
    private var enhancedShowTime: Long? = null

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseAdStyleConfig(getJSONGroupByKey(AD_STYLE_CONFIG_KEY))
    }

    private fun parseAdStyleConfig(adStyleConfig: JsonObject?) {
        adStyleConfig?.let {
            val originAdStyle =
                getIntValueByKey(AD_STYLE_KEY, adStyleConfig, STYLE_DEFAULT)
            val originShowTime = getLongValueByKey(
                ENHANCED_SHOW_TIME_KEY,
                adStyleConfig,
                DEFAULT_ENHANCED_SHOW_TIME
            )
            // Only 0 or 1 is accepted; a value such as 2 is ignored and adStyle keeps its earlier
            // value.
            if (originAdStyle == STYLE_DEFAULT || originAdStyle == STYLE_ENHANCED) {
                adStyle = originAdStyle
            }
            // Times below 3000 are ignored: 1500 leaves the earlier value, or the 3000 fallback,
            // in place.
            if (originShowTime >= DEFAULT_ENHANCED_SHOW_TIME) {
                enhancedShowTime = originShowTime
            }
            YoliLog.info(
                LOG_TAG,
                "originAdStyle: $originAdStyle, originShowTime: $originShowTime," +
                        "adStyle: $adStyle, enhancedShowTime: $enhancedShowTime"
            )
        }
    }

    fun isEnhancedAdStyle(): Boolean {
        return adStyle == STYLE_ENHANCED
    }

    fun getEnhancedShowTime(): Long {
        return enhancedShowTime ?: DEFAULT_ENHANCED_SHOW_TIME
    }
}
