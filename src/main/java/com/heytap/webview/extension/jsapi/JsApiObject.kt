package com.heytap.webview.extension.jsapi

import org.json.JSONException
import org.json.JSONObject

/** The arguments of one JS API call, as the page sent them (a JSON object). */
class JsApiObject(val json: JSONObject = JSONObject()) {

    /** A missing key reads as null. */
    fun getString(key: String): String? = if (json.has(key)) json.optString(key) else null

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = json.optBoolean(key, defaultValue)

    companion object {
        /** Arguments that are not a JSON object read as none. */
        fun parse(arguments: String): JsApiObject = try {
            JsApiObject(JSONObject(arguments))
        } catch (e: JSONException) {
            JsApiObject()
        }
    }
}
