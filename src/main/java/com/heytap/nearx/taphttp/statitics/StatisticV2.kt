/*
 * Sends one statistics event through the 2.0 tracking library, adding every map entry to it.
 * Nothing is sent unless the library reports it has been initialized. Returns false only when a
 * NoClassDefFoundError is thrown; other failures, or skipping the send, still return true.
 */
package com.heytap.nearx.taphttp.statitics

import com.heytap.common.Logger
import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.event.TrackEvent

object StatisticV2 {

    private const val TAG = "Statistics-Helper"


    fun statistic(logger: Logger, map: Map<String, String>, eventId: String): Boolean {
        try {
            if (NearxTrackHelper.hasInit) {
                //成功 --> 上报监测数据
                val event = TrackEvent("", eventId)
                map.forEach {
                    event.add(it.key, it.value)
                }
                val appCode = HttpStatHelper.APP_CODE
                // The event is committed to the track context looked up by
                // HttpStatHelper.APP_CODE.
                event.commit(TrackContext.get(appCode))
                logger.v(TAG, "统计数据已通过2.0上报")
            }
        } catch (e: Exception) {
            return true
        } catch (e: Throwable) {
            return if (e is NoClassDefFoundError) false else true
        }
        return true
    }
}
