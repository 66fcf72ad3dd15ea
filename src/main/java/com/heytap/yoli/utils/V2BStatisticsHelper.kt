/*
 * Reports two analytics events in one event group through the ModelStat builder: whether opening
 * the browser succeeded, and how long it took. Each call logs its arguments, builds a fresh stat
 * from the application context and reports it at once. No state is kept between calls. Both events
 * carry the browser version under the same key.
 */
package com.heytap.yoli.utils

import app.AppContextHolder
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import app.log4.YoliLog

class V2BStatisticsHelper {
    fun reportOpenResult(
        openFrom: Int,
        isBrowserData: Boolean,
        browserResult: Boolean,
        browserVersion: String?,
        errorMsg: Int
    ) {
        YoliLog.info(TAG, "reportOpenResult.openFrom:$openFrom errorMsg:$errorMsg browserVersion:$browserVersion")
        // pageID is always sent as an empty string. errorMsg is an int code despite its name.
        // browserVersion is passed through even when null.
        ModelStat.create(AppContextHolder.instance.appContext)
            .setEventGroup(EVENT_GROUP)
            .setEventId(EVENT_ID_OPEN_RESULT)
            .put("pageID", "")
            .putInt(KEY_OPEN_FROM, openFrom)
            .putBoolean(KEY_IS_CONFIG_OPEN, isBrowserData)
            .putBoolean(KEY_OPEN_RESULT, browserResult)
            .put(KEY_BRO_VERSION, browserVersion)
            .putInt(KEY_OPEN_ERROR, errorMsg)
            .report()
    }

    fun reportOpenTime(openDuration: Long, browserVersion: String?) {
        YoliLog.info(TAG, "reportOpenTime.openDuration:$openDuration browserVersion:$browserVersion")
        // Unlike the result event, this one sends no pageID, open source or error code, only the
        // duration and version.
        ModelStat.create(AppContextHolder.instance.appContext)
            .setEventGroup(EVENT_GROUP)
            .setEventId(EVENT_ID_OPEN_TIME)
            .putLong(KEY_OPEN_TIME, openDuration)
            .put(KEY_BRO_VERSION, browserVersion)
            .report()
    }

    companion object {
        private const val TAG = "V2BStatisticsHelper"
        private const val EVENT_GROUP = "99999"
        /** 浏览器打开结果  */
        private const val EVENT_ID_OPEN_RESULT = "24079901"
        /** 浏览器打开耗时  */
        private const val EVENT_ID_OPEN_TIME = "24079902"
        /** 浏览器版本  */
        private const val KEY_BRO_VERSION = "browser_version"
        /** 浏览器是否支持Config动态配置  */
        private const val KEY_IS_CONFIG_OPEN = "is_browser_data"
        /** 页面加载耗时  */
        private const val KEY_OPEN_TIME = "browser_load_time"
        /** 打开浏览器的结果(true或false)  */
        private const val KEY_OPEN_RESULT = "browser_result"
        /** 打开结果对应的错误码  */
        private const val KEY_OPEN_ERROR = "error_msg"
        /** 打开浏览器来源方  */
        private const val KEY_OPEN_FROM = "openFromID"
    }
}
