/*
 * Maps Gson elements to plain Kotlin values, recursing into nested arrays and objects through the
 * JsonArray and JsonObject wrappers.
 */
package com.heytap.common.json

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

private fun JsonPrimitive.findBestValue(): Any? {
    return try {
        val double = asDouble
        when {
            // Float.MIN_VALUE is the smallest positive float, so 1.5 becomes a Float while -1.5
            // stays a Double.
            double % 1 != 0.0 -> {
                if (double in Float.MIN_VALUE..Float.MAX_VALUE) {
                    asFloat
                } else {
                    double
                }
            }
            else -> {
                val long = asLong
                // Whole numbers become Int when they fit and Long otherwise; for example,
                // 3000000000 is kept as a Long.
                if (long in Int.MIN_VALUE..Int.MAX_VALUE) {
                    asInt
                } else {
                    long
                }
            }
        }
    } catch (e: Throwable) {
        null
    }
}

fun JsonElement.unwrap(): Any? {
    return when (this) {
        is com.google.gson.JsonArray -> JsonArray(this)
        is com.google.gson.JsonObject -> JsonObject(this)
        is JsonPrimitive -> {
            when {
                asJsonPrimitive.isBoolean -> asJsonPrimitive.asBoolean
                asJsonPrimitive.isString -> asJsonPrimitive.asString
                asJsonPrimitive.isNumber -> asJsonPrimitive.findBestValue()
                else -> null
            }
        }
        else -> null
    }
}

/**
 * Unlike toList, entries whose value unwraps to null keep their key, mapped to null.
 */
internal fun com.google.gson.JsonObject?.joToMap(): MutableMap<String, Any?> {
    this ?: return mutableMapOf()
    val map = mutableMapOf<String, Any?>()
    entrySet().forEach { entry ->
        map[entry.key] = entry.value.unwrap()
    }
    return map
}
