/*
 * Keeps a per-day counter of ad requests in preferences. resetDailyCountIfNeeded compares today's
 * date with the stored one. When no date is stored or the day has changed, it saves the new date
 * and sets the count back to INITIAL_REQUEST_COUNT. recordRequest increments the count only in
 * driving mode and logs it in debug builds.
 */
package com.oplus.video.utils

import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * description : 广告请求检查工具类
 */
object AdRequestCheckUtils {
    private const val MAX_DAILY_REQUESTS = 1
    private const val INITIAL_REQUEST_COUNT = 1

    private const val TAG = "AdRequestCheckUtils"

    /**
     * 记录 ad 请求
     */
    @JvmStatic
    fun recordRequest(isDrivingMode: Boolean) {
        if (isDrivingMode) {
            incrementCount()
            if(BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "${PrefsHelper.getLocalVideoRecommendAdCount().toString()} ad requests remaining"
                )
            }
        }
    }

    /**
     * 如果需要，每日重置请求计数，跟进次日的时间
     */
    @JvmStatic
    fun resetDailyCountIfNeeded() {
        // Dates are compared as yyyy-MM-dd strings, so any change of calendar day in the default
        // time zone triggers a reset.
        val currentDateStr: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val storedDateStr: String? = PrefsHelper.getLocalVideoRecommendAdTime()
        if (storedDateStr == null || currentDateStr != storedDateStr) {
            // 更新日期并重置计数
            PrefsHelper.saveLocalVideoRecommendAdTime(currentDateStr)
            PrefsHelper.setLocalVideoRecommendAdCount(INITIAL_REQUEST_COUNT)
        }
        if(BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "stored date: $storedDateStr " +
                    "\n      current date: $currentDateStr"
            )
        }
    }

    /**
     * 增加请求计数并保存在 prefs 中的方法。
     */
    private fun incrementCount() {
        // Right after a reset, the stored 1 becomes 2 on the first recorded request.
        val currentCount: Int = PrefsHelper.getLocalVideoRecommendAdCount()
        PrefsHelper.setLocalVideoRecommendAdCount(currentCount + 1)
    }
}
