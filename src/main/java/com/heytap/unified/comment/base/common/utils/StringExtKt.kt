/*
 * Unwraps a string that holds a JSON array to its first element (an empty string for an empty
 * array) and returns any other string as it is.
 */
package com.heytap.unified.comment.base.common.utils

import app.config9.LogDispatcher
import org.json.JSONArray
import org.json.JSONTokener

fun String.getRealData(): String {
    return try {
        if (this.isJsonArray()) {
            val jsonArray = JSONArray(this)
            jsonArray.optString(0)
        } else {
            this
        }
    } catch (e: Exception) {
        LogDispatcher.instance.e(
            TAG,
            "getRealData: parse json error = ${e.message}"
        )
        this
    }
}

/**
 * nextValue reads only the first value and throws on empty or malformed text; getRealData catches
 * this and returns the original string.
 */
fun String.isJsonArray() = JSONTokener(this).nextValue() is JSONArray
