/*
 * Carries one push record's request code, global id, rule, content and type, and converts it to
 * and from a flat JSON object string. toJson writes the five fields under fixed key names, and
 * parse reads back the same names, so the two must be changed together.
 */
package app.push

import app.log4.YoliLog
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import track.JsonUtils

data class PushMetaData(
    val requestCode: Int,
    val globalId: String,
    val rule: String,
    val content: String,
    val type: Int
) {
    fun toJson(): String {
        // JSONStringer builds the text in call order, so key and value calls must alternate
        // between object() and endObject().
        val json = JSONStringer()
        json.`object`()
        json.key("requestCode")
            .value(requestCode)
        json.key("globalId")
            .value(globalId)
        json.key("rule")
            .value(rule)
        json.key("content")
            .value(content)
        json.key("type")
            .value(type)
        json.endObject()
        return json.toString()
    }

    companion object PushMetaDataParser {
        /**
         * Returns null when the text is not valid JSON, or when a JsonUtils read throws
         * JSONException. How a missing key is treated is decided inside JsonUtils.
         */
        fun parse(data: String): PushMetaData? {
            return try {
                val json = JSONObject(data)
                val code = JsonUtils.getInt(json, "requestCode")
                val globalId = JsonUtils.getString(json, "globalId")
                val rule = JsonUtils.getString(json, "rule")
                val content = JsonUtils.getString(json, "content")
                val type = JsonUtils.getInt(json, "type")
                PushMetaData(code, globalId, rule, content, type)
            } catch (e: JSONException) {
                YoliLog.error(PushConstants.pushTag, e.message)
                null
            }
        }
    }
}
