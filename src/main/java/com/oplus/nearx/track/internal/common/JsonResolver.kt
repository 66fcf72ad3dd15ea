package com.oplus.nearx.track.internal.common

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the fields of a JSON object text for the tracking SDK. A field that is missing, or text
 * that is not a JSON object, reads as 0, false or "".
 */
class JsonResolver private constructor(private val json: JSONObject) {

    fun getString(name: String): String = json.optString(name, "")

    fun getLong(name: String): Long = json.optLong(name, 0L)

    fun getBoolean(name: String): Boolean = json.optBoolean(name, false)

    companion object {
        fun parse(text: String?): JsonResolver = JsonResolver(
            try {
                JSONObject(text ?: "")
            } catch (e: JSONException) {
                JSONObject()
            }
        )
    }
}
