/*
 * Keeps two lists of display timestamps in SharedPreferences through SpManager, each stored as one
 * comma-joined string under its own key, and turns them into counts. Every record call reads the
 * whole list, appends the current time and writes the whole string back. The auto-install list is
 * never pruned, so it can be counted for today or in total. The promotion list is cut down to
 * today's entries on each write, and its daily count feeds the promotion limit check.
 */
package com.heytap.yoli.tellaTo.install.core

import com.heytap.common.utils.TimeUtils
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.sp.SpManager

/**
 * SharedPreferences管理器，用于存储自动安装次数
 */
object XifanInstallSpManager {
    private const val PREFS_NAME = "XifanInstallPrefs"
    private const val AUTO_INSTALL_KEY = "auto_install_shown_timestamps"
    private const val PROMOTION_INSTALL_KEY = "promotion_install_shown_timestamps"
    private const val LOG_TAG = "XifanInstallSpManager"

    /**
     * 从SharedPreferences加载时间戳列表
     */
    private fun loadTimeStamps(key: String): List<Long> {
        // A missing value gives an empty list; otherwise the string is split on commas.
        val value = SpManager.getString(PREFS_NAME, key, "") ?: return emptyList()
        TellaToLogger.infoText(LOG_TAG, "loadTimeStamps key = $key,timeStamps = $value")
        // Pieces that fail to parse are dropped, so "100,x,200" loads as [100, 200].
        return value.split(",")
            .mapNotNull { it.toLongOrNull() }
    }

    /**
     * 将时间戳列表保存到SharedPreferences
     */
    private fun saveTimeStamps(key: String, timeStamps: List<Long>) {
        val value = timeStamps.joinToString(",")
        TellaToLogger.infoText(LOG_TAG, "saveTimeStamps key = $key,timeStampsString = $value")
        SpManager.putString(PREFS_NAME, key, value)
    }

    /**
     * 获取今日强提自动安装次数
     */
    fun getAutoInstallTodayCount(): Int {
        // Only entries that TimeUtils.isToday accepts are counted; older entries stay stored but
        // are ignored here.
        val todayTimestamps = loadTimeStamps(AUTO_INSTALL_KEY).filter {
            TimeUtils.isToday(it)
        }
        TellaToLogger.infoText(LOG_TAG, "getAutoInstallTodayCount:${todayTimestamps.size}")
        return todayTimestamps.size
    }

    /**
     * 获取总提自动安装次数
     */
    fun getAutoInstallTotalCount(): Int {
        // Counts every stored entry with no date filter, which works because recordAutoInstall
        // never removes any.
        val totalCount = loadTimeStamps(AUTO_INSTALL_KEY).size
        TellaToLogger.infoText(LOG_TAG, "getAutoInstallTotalCount:${totalCount}")
        return totalCount
    }

    /**
     * 获取今日推广自动安装次数
     */
    fun getPromotionInstallTodayCount(): Int {
        val todayTimestamps = loadTimeStamps(PROMOTION_INSTALL_KEY).filter {
            TimeUtils.isToday(it)
        }
        TellaToLogger.infoText(LOG_TAG, "getPromotionInstallTodayCount:${todayTimestamps.size}")
        return todayTimestamps.size
    }


    /**
     * 记录一次自动安装展示
     */
    fun recordAutoInstall() {
        val now = System.currentTimeMillis()
        // Appends without pruning, so the stored string grows by one entry per call.
        val timeStamps = loadTimeStamps(AUTO_INSTALL_KEY).toMutableList()
        timeStamps.add(now)
        saveTimeStamps(AUTO_INSTALL_KEY, timeStamps)

    }

    /**
     * 记录一次推广自动安装展示，只保留今日的记录
     */
    fun recordPromotionInstall() {
        val now = System.currentTimeMillis()
        // Entries from earlier days are dropped before appending, so stored [yesterday, today1] is
        // saved as [today1, now].
        val todayTimestamps = loadTimeStamps(PROMOTION_INSTALL_KEY).filter {
            TimeUtils.isToday(it)
        }
        val timeStamps = todayTimestamps.toMutableList()
        timeStamps.add(now)
        saveTimeStamps(PROMOTION_INSTALL_KEY, timeStamps)
    }

}
