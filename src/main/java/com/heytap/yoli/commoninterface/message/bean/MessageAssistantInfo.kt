/*
 * Holds one page of message assistant data and turns a stored JSON string into a push message for
 * display. Each MessageInfo wraps a ResourceInfo, and convertMessage parses that ResourceInfo's
 * resource text. It reads each field through helpers that fall back to 0 or an empty string when a
 * key is absent.
 */
package com.heytap.yoli.commoninterface.message.bean

import com.heytap.yoli.commoninterface.push.viewmodel.bean.AppPushStyle
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import org.json.JSONObject

class MessageAssistantInfo {


    var currentCount = 0
    var lastId: String? = null
    var list: List<MessageInfo>? = null

    class MessageInfo {
        var resourceInfo: ResourceInfo? = null

        class ResourceInfo {
            var resource: String? = null


            private fun jsonGetLong(json: JSONObject, key: String): Long {
                return if (json.has(key)) {
                    json.getLong(key)
                } else {
                    0L
                }
            }

            private fun jsonGetString(json: JSONObject, key: String): String {
                return if (json.has(key)) {
                    json.getString(key)
                } else {
                    ""
                }
            }

            fun convertMessage(): VideoPushMessage? {
                val jeString = resource
                // A null or empty resource returns null before any parsing; text that is not valid
                // JSON throws from the JSONObject constructor.
                if (jeString.isNullOrEmpty()) return null
                val json = JSONObject(jeString)
                val msg = VideoPushMessage().apply {
                    // Every converted message gets the image push style, whatever the JSON holds.
                    appPushStyle = AppPushStyle.IMAGE.style
                    avatar = jsonGetString(json, "avatar")
                    title = jsonGetString(json, "text")
                    content = jsonGetString(json, "subText")
                    appPushImageUrl = jsonGetString(json, "coverImage")
                    // publishTime is scaled by 1000, so 1700 becomes 1700000; a missing key stays
                    // 0.
                    receiveTime = jsonGetLong(json, "publishTime") * 1000
                    url = jsonGetString(json, "url")
                }
                return msg
            }


        }


    }

}
