/*
 * Sends one statistics event through the 3.0 tracking API, with the map turned into a JSON object
 * and sent under the given event group and id. Returns false only when a NoClassDefFoundError is
 * thrown, and true otherwise.
 */
package com.heytap.nearx.taphttp.statitics

import com.heytap.common.Logger
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

object StatisticV3 {

    private const val TAG = "Statistics-Helper"

    private fun toJSONObject(params: Map<String, String>): JSONObject {
        val json = JSONObject()
        params.forEach {
            val value = it.value  ?: ""
            json.put(it.key, value)
        }
        return json
    }

    fun statistic(logger: Logger, eventGroup: String, map: Map<String, String>, eventId: String): Boolean {
        try {
            val json = toJSONObject(map)
            TrackApi.y.i(20214L).e0(eventGroup, eventId, json)
            logger.v(TAG, "统计数据已通过3.0上报")
        } catch (e: Exception) {
            // An exception from building the JSON or from the tracking call is swallowed and still
            // returns true, so callers see no difference from a successful send.
            return true
        } catch (e: Throwable) {
            return if (e is NoClassDefFoundError) false else true
        }
        return true
    }
}
