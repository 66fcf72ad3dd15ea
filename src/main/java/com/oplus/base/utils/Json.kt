package com.oplus.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oplus.base.global.Logger2

private const val TAG = "JsonUtils"

/**
 * Returns null for a null receiver and also for any parse failure, which is logged rather than
 * thrown.
 */
fun <T> String?.fromJson(javaClass: Class<T>): T? {
    return runCatching {
        if (this == null) {
            null
        } else {
            Gson().fromJson(this, javaClass)
        }
    }.getOrElse {
        Logger2.error(TAG, { "fromJson: $javaClass, $this" }, it)
        null
    }
}

/**
 * Reified so the TypeToken carries the element type; null on null input or parse failure.
 */
inline fun <reified T> String?.fromJsonArray(javaClass: Class<T>): List<T>? {
    return runCatching {
        if (this == null) {
            null
        } else {
            Gson().fromJson(this, object : TypeToken<ArrayList<T>>() {}.type)
        }
    }.getOrElse {
        Logger2.error("JsonUtils", { "fromJsonArray: $javaClass, $this" }, it)
        null
    }
}

/**
 * Null receiver yields null; a serialization failure is logged and also yields null.
 */
fun Any?.toJson(): String? {
    return runCatching {
        if (this == null) {
            null
        } else {
            Gson().toJson(this)
        }
    }.getOrElse {
        Logger2.error(TAG, { "toJson: $this" }, it)
        null
    }
}

/** The process-policy code reaches the helpers above under these names. */
fun <T> String?.fromJson2(javaClass: Class<T>): T? = fromJson(javaClass)

inline fun <reified T> String?.fromJson2(): T? = fromJson(T::class.java)

fun Any?.toJson2(): String? = toJson()

fun toJson2(any: Any?): String? = any.toJson()
