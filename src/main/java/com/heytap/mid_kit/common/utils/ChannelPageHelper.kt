/*
 * Tracks, per channel tag, when a channel's data was last refreshed and last hidden, and decides
 * from these whether to reload it. Both times are wall-clock milliseconds kept in in-memory maps,
 * so they reset when the process restarts. isDataLoadExpired measures idle time from the later of
 * the two against a threshold from AbTestConfigManager.
 */
package com.heytap.mid_kit.common.utils

import android.text.TextUtils
import app.common3.BuildFlags
import com.heytap.config.business.AbTestConfigManager
import app.log4.YoliLog

object ChannelPageHelper {
    private const val TAG = "ChannelPageHelper"

    private val channelRefreshTimeMap: MutableMap<String, Long> = HashMap()
    private val channelHideTimeMap: MutableMap<String, Long> = HashMap()

    private fun getChannelTime(channelId: String?): Long {
        if (!TextUtils.isEmpty(channelId)) {
            // Missing channels read as 0, which isDataLoadExpired treats as never refreshed.
            return channelRefreshTimeMap[channelId] ?: 0
        }
        return 0
    }

    private val maxIdleRefreshTimeMillisInterval: Long
        get() = if (BuildFlags.isDebug) {
            AbTestConfigManager.getIdleRefreshMillis()
        } else Math.max(
            AbTestConfigManager.getIdleRefreshThreshold(),
            AbTestConfigManager.getIdleRefreshMillis()
        )

    private fun setChannelTime(channelId: String, time: Long) {
        YoliLog.debug(TAG, "channelId: $channelId, time= $time")
        channelRefreshTimeMap[channelId] = time
    }

    fun isDataLoadExpired(channelTag: String): Boolean {
        val channelRefreshTime = getChannelTime(channelTag)
        val channelHideTime = getChannelHideTime(channelTag)

        // Stays expired when the channel was never refreshed, whatever its hide time.
        var loadExpired = true
        if (channelRefreshTime > 0) {
            // Hiding counts as activity. For example, refreshed at 1000 and hidden at 5000
            // measures from 5000, so with a 3000 interval the data expires after time 8000.
            val lastRefreshTime = Math.max(channelRefreshTime, channelHideTime)
            val maxIdleRefreshTimeMillisInterval = maxIdleRefreshTimeMillisInterval
            if (lastRefreshTime == 0L || System.currentTimeMillis() - lastRefreshTime > maxIdleRefreshTimeMillisInterval) {
                loadExpired = true
            } else {
                loadExpired = false
            }
        }

        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "channelTag: " + channelTag + ", refreshTime: " + channelRefreshTime + ", hideTime: " + channelHideTime + ",maxIdleRefreshTimeMillisInterval: " + maxIdleRefreshTimeMillisInterval
            )
        }

        return loadExpired
    }

    fun clearAllChannelHideTime() {
        channelHideTimeMap.clear()
    }

    fun clearChannelHideTime(channelTag: String) {
        channelHideTimeMap.remove(channelTag)
    }

    fun clearChannelTime(channelTag: String) {
        channelRefreshTimeMap.remove(channelTag)
    }

    fun getChannelHideTime(channelTag: String): Long {
        channelHideTimeMap[channelTag]?.let {
            return it
        }
        return 0
    }

    fun refreshChannelHideTime(channelTag: String) {
        channelHideTimeMap[channelTag] = System.currentTimeMillis()
    }

    fun refreshChannelTime(channelTag: String) {
        setChannelTime(channelTag, System.currentTimeMillis())
    }
}
