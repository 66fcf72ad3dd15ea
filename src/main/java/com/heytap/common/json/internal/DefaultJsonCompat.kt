/*
 * Converts a string to a requested type by testing the class from getPackClass against three
 * families in a fixed order. JsonObject and JsonArray subtypes are parsed with
 * JsonUnified.fromJson, Number subtypes go to stringToNumber, and every other type gets null. Each
 * step is logged through JsonLog.d under TAG.
 */
package com.heytap.common.json.internal

import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject
import com.heytap.common.json.JsonUnified

/**
 * 根据目标类型将字符串转换为JsonObject、JsonArray或数字, 其他类型返回null
 */
internal class DefaultJsonCompat: JsonCompat {

    private val TAG = "FastJsonCompat"

    override fun <T> string2Class(obj: String, clazz: Class<T>): T? {
        val pClass = clazz.getPackClass()
        if (JsonObject::class.java.isAssignableFrom(pClass)) {
            JsonLog.d(TAG) {
                "class is JsonObject, call JsonUnified.fromJson." +
                        "$obj,$clazz"
            }
            val fromJson = JsonUnified.fromJson<T>(obj, clazz)
            JsonLog.d(TAG) { "string2Class1: $obj==>$fromJson" }
            return fromJson
        }
        if (JsonArray::class.java.isAssignableFrom(pClass)) {
            JsonLog.d(TAG) {
                "class is JsonArray, call JsonUnified.fromJson." +
                        "$obj,$clazz"
            }
            val fromJson = JsonUnified.fromJson<T>(obj, clazz)
            JsonLog.d(TAG) { "string2Class2: $obj==>$fromJson"}
            return fromJson
        }
        // Only reached when the target is neither JSON wrapper; the result of stringToNumber is
        // cast to T without a check.
        if (Number::class.java.isAssignableFrom(pClass)) {
            JsonLog.d(TAG) { "class is Number, call stringToNumber." }
            @Suppress("UNCHECKED_CAST")
            return stringToNumber(obj, clazz) as T?
        }
        JsonLog.d(TAG) { "class unknown $obj,$clazz, return null." }
        return null
    }
}
