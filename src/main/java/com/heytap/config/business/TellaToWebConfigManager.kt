/*
 * Keeps one Web container setting, the longest wait for JS ad blocking, read from the
 * tellaToWebControl group. There is no init block, so adBlockJsMaxWaitingTime holds its default of
 * 2000 until onDataLoad or onDataRefresh runs parseConfig.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager
import com.heytap.config.utils.TellaToLogger

object TellaToWebConfigManager : GroupConfigManager() {
    private const val TAG = "TellaToWebConfigManager"

    /** 全部短剧Web容器控制 */
        private const val KEY_SHORT_DRAMA_WEB_CONTROL = "tellaToWebControl"
        private const val KEY_AD_BLOCK_JS_MAX_WAITING_TIME = "adBlockJsMaxWaitingTime"

        /** 全部短剧Web容器控制默认值 */
        private const val DEFAULT_AD_BLOCK_JS_MAX_WAITING_TIME = 2000L

        /** JS方式拦截广告的最长等待时间*/
        var adBlockJsMaxWaitingTime: Long = DEFAULT_AD_BLOCK_JS_MAX_WAITING_TIME

        private fun parseConfig() {
            val config = getJSONGroupByKey(KEY_SHORT_DRAMA_WEB_CONTROL)
            TellaToLogger.i(TAG, "config = $config")

            // There is no early return: the config goes straight to the reader, null or not, and
            // each parse overwrites the public field.
            adBlockJsMaxWaitingTime = getLongValueByKey(KEY_AD_BLOCK_JS_MAX_WAITING_TIME, config, DEFAULT_AD_BLOCK_JS_MAX_WAITING_TIME)
        }

        override fun initDefaultValue() {
        }

        override fun onDataLoad() {
            parseConfig()
        }

        override fun onDataRefresh(changedKey: MutableList<String>?) {
            super.onDataRefresh(changedKey)
            parseConfig()
        }

}
