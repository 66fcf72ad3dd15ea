/*
 * Builds the JSON text returned to web callers. buildResult puts a code, a message and optional
 * data into a JSONObject and serializes it. normalizeValue limits data to primitives and strings,
 * and turns a JSONObject into its string form.
 */
package com.heytap.unified.jsapi_framework.core

import org.json.JSONObject

/**
 * 统一JsBridge工具类
 */
class BridgeUtils {

    companion object BridgeUtilsCompanion {
        private const val TAG = "Utils"
        
        /**
         * 构造返回对象
         * @param code 返回码
         * @param message 返回消息
         * @param data 返回对应的值，可以为null
         */
        fun buildResult(code: Int, message: String = "", data: Any? = null): String {
            // Any exception in this block lands in the catch below. That includes the
            // IllegalArgumentException that normalizeValue throws for an unsupported data type.
            try {
                return JSONObject().apply {
                    put("code", code)
                    put("message", message)
                    // A null data leaves the key out, so buildResult(0, "ok") yields an object
                    // with only code and message.
                    if (data != null) {
                        put("data", normalizeValue(data))
                    }
                }.toString()
            } catch (e: Exception) {
                // On failure the caller receives this plain formatted text instead of a JSON
                // object.
                val message = "generate return string failed, error is: %s".format(e.message)
                JsApiLog.error(
                    TAG,
                    message
                )
                return message
            }
        }

        /**
         * 基础类型把value直接返回即可，JSONObject转化成字符串，其他类型抛出异常
         * @param value 待转换对象
         */
        private fun normalizeValue(value: Any): Any {
            // A JSONObject is stored as its string form, so the data value becomes a quoted JSON
            // string, not a nested object.
            when(value) {
                is String -> return value
                is JSONObject -> return value.toString()
                is Float -> return value
                is Int -> return value
                is Boolean -> return value
                is Long -> return value
                is Double -> return value
                is Short -> return value
                is Byte -> return value
                is Char -> return value
                else ->{
                    throw IllegalArgumentException("data type should be base type, the data type is${value::class.java}")
                }
            }
        }
    }
}
