/*
 * Converts between JSON strings and objects with Gson and catches every Throwable. A failed parse
 * is logged through AcLogUtil and returns null. A failed serialization is logged and returns an
 * empty string.
 */
package com.platform.usercenter.common.util

import com.google.gson.Gson

/**
 * @描述:json工具类
 */
object AcJsonUtils {

    /**
     * string to class
     */
    @JvmStatic
    fun <T> stringToClass(json: String?, tClass: Class<T>?): T? {
        return try {
            Gson().fromJson(json, tClass)
        } catch (e: Throwable) {
            AcLogUtil.e(TAG, "stringToClass error: ${e.message}")
            null
        }
    }

    /**
     * to json
     */
    @JvmStatic
    fun toJson(obj: Any?): String {
        return try {
            // A null object gives an empty string, not the text null.
            if (obj == null) "" else Gson().toJson(obj)
        } catch (e: Throwable) {
            AcLogUtil.e(TAG, "toJson error: ${e.message}")
            ""
        }
    }

    private const val TAG: String = "AcJsonUtils"
}
