/*
 * Turns a publisher JSON string into a PublisherInfo, first through the unified JSON mapper and,
 * if that throws, through a manual field-by-field parse. Both failures are logged under TAG, and
 * the fallback returns null when it also fails.
 */
package com.heytap.mid_kit.common.network.operator

import com.heytap.common.json.JsonUnified
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import track.JsonUtils as JsonFieldUtils
import app.log4.YoliLog
import org.json.JSONObject

class PublisherInfoOperator {

    companion object {
        const val TAG = "PublisherInfoOperator"
        fun getPublisherInfo(json: String?): PublisherInfo? {
            return try {
                val publisherInfo = JsonUnified.fromJson(json, PublisherInfo::class.java)
                publisherInfo
            } catch (e: Exception) {
                YoliLog.info(TAG, "getPublisherInfo error: %s", e.toString())
                // Any exception from the mapper sends the same string to the fallback parser.
                getPublisherInfoFromOld(json)
            }
        }

        private fun getPublisherInfoFromOld(json: String?): PublisherInfo? {
            // Null or empty JSON skips parsing and returns null.
            if (!json.isNullOrEmpty()) {
                try {
                    val jsonObject = JSONObject(json)
                    val info = PublisherInfo()
                    // A missing hasSubscribed reads as false; the string fields below default to
                    // empty, and the JSON avatar key fills avatarUrl.
                    info.hasSubscribed = jsonObject.optBoolean("hasSubscribed")
                    info.avatarUrl = JsonFieldUtils.getString(jsonObject, "avatar", "")
                    info.name = JsonFieldUtils.getString(jsonObject, "name", "")
                    info.desc = JsonFieldUtils.getString(jsonObject, "desc", "")
                    info.id = JsonFieldUtils.getString(jsonObject, "id", "")
                    info.mediaSource = JsonFieldUtils.getString(jsonObject, "mediaSource", "")
                    return info
                } catch (e: Exception) {
                    YoliLog.info(TAG, "parseFromString error: %s", e.toString())
                }
            }
            return null
        }
    }
}
