/*
 * Caches the daily limit on history bubbles from the historyNoticeFrequency group value, default
 * 3. initDefaultValue seeds 3, and every load or refresh reparses and logs the result, whatever
 * the changed list holds.
 */
package com.heytap.config.business

import app.common3.BuildFlags
import logging.AppLog
import com.heytap.config.GroupConfigManager

object HistoryBubbleConfigManager : GroupConfigManager() {
    private const val TAG = "HistoryBubbleConfigManager"
    private const val historyNoticeFrequencyKey = "historyNoticeFrequency"
    private const val defaultFrequency = 3

    private var historyNoticeFrequency: Int? = null

    private fun parseConfig() {
        historyNoticeFrequency = getIntGroupByKey(historyNoticeFrequencyKey, defaultFrequency)
        AppLog.info(TAG, "parseConfig: _historyNoticeFrequency = $historyNoticeFrequency")
    }

    fun getDailyHistoryBubbleLimit(): Int {
        // A null field, before any seeding or parse, also yields 3.
        val value: Int = historyNoticeFrequency ?: defaultFrequency

        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "get dailyHistoryBubbleLimit: %s", value)
        }

        return value
    }

    override fun initDefaultValue() {
        historyNoticeFrequency = defaultFrequency
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedEngines: List<String>?) {
        parseConfig()
    }

}
