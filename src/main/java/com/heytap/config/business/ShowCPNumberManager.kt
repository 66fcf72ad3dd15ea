/*
 * Decides, per phone brand, whether to show the registration number, using three integer flags
 * from the showCPNumber group. parseConfig copies the flags on creation, on data load and when a
 * refresh lists that group. The three static checks then compare the cached values with 1.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.config.GroupConfigManager

/**
 * 注册CP号显示管理类
 * 根据不同手机品牌的配置决定是否显示CP号
 */
object ShowCPNumberManager : GroupConfigManager() {
        private const val TAG = "ShowCPNumberManager"
        private const val KEY_SHOW_CP_NUMBER = "showCPNumber"

        /**
         * JSON key
         */
        private const val KEY_OPPO = "OPPO"
        private const val KEY_ONE_PLUS = "OnePlus"
        private const val KEY_REALME = "realme"

        /**
         * show status
         */
        private const val DEFAULT_SHOW_ON = 1
        private const val DEFAULT_SHOW_OFF = 0

        // 配置缓存
        private var oppoShowStatus: Int = DEFAULT_SHOW_ON
        private var onePlusShowStatus: Int = DEFAULT_SHOW_OFF
        private var realmeShowStatus: Int = DEFAULT_SHOW_OFF

        /**
         * 解析配置
         */
        private fun parseConfig() {
            // If the group is absent, parsing stops and the flags keep their previous values, so
            // on the first run only the first brand shows.
            val config = getJSONGroupByKey(KEY_SHOW_CP_NUMBER) ?: return
            oppoShowStatus = getIntValueByKey(KEY_OPPO, config, DEFAULT_SHOW_ON)
            onePlusShowStatus = getIntValueByKey(KEY_ONE_PLUS, config, DEFAULT_SHOW_OFF)
            realmeShowStatus = getIntValueByKey(KEY_REALME, config, DEFAULT_SHOW_OFF)

            YoliLog.debug(TAG, "Registration Number show status is: " +
                    "OPPO: $oppoShowStatus,OnePlus：$onePlusShowStatus,Realme: $realmeShowStatus")
        }

        override fun onDataRefresh(changedKey: MutableList<String>?) {
            // A null or unrelated change list skips reparsing.
            if (changedKey?.contains(KEY_SHOW_CP_NUMBER) == true) {
                parseConfig()
            }
        }

        @JvmStatic
        fun isOnePlusShown(): Boolean {
            return onePlusShowStatus == 1
        }

        @JvmStatic
        fun isOppoShown(): Boolean {
            return oppoShowStatus == 1
        }

        @JvmStatic
        fun isRealmeShown(): Boolean {
            return realmeShowStatus == 1
        }

        override fun onDataLoad() {
            parseConfig()
        }

        override fun initDefaultValue() {}


    init {
        parseConfig()
    }
    }
