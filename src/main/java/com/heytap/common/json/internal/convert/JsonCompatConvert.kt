/*
 * Converts JSON-like sources through DefaultJsonCompat. JsonObject and JsonArray are serialized to
 * a JSON string first, while strings, maps and lists go to their matching compat method. match
 * accepts exactly the types convert handles, so the else branch is reached only if convert is
 * called without match.
 */
package com.heytap.common.json.internal.convert

import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject
import com.heytap.common.json.internal.DefaultJsonCompat
import com.heytap.common.json.internal.JsonCompat
import com.heytap.common.json.internal.JsonLog

class JsonCompatConvert : JsonConvert {
    /**
     * One compat instance per converter, reused across calls.
     */
    private val jsonCompat: JsonCompat = DefaultJsonCompat()

    override fun convert(from: Any, to: Class<*>): Any? {
        var result: Any? = null
        JsonLog.d { "${from::class.java} trans to $to" }
        result = when (from) {
            is JsonObject -> {
                JsonLog.d { "is JsonObject, call string2Class." }
                jsonCompat.string2Class(from.toJsonString(), to)
            }
            is JsonArray -> {
                JsonLog.d { "is JsonArray, call string2Class." }
                jsonCompat.string2Class(from.toJsonString(), to)
            }
            is String -> {
                JsonLog.d { "is String, call JsonCompat.string2Class." }
                jsonCompat.string2Class(from, to)
            }
            is Map<*, *> -> {
                JsonLog.d { "is Map, call map2Class." }
                jsonCompat.map2Class(from, to)
            }
            is List<*> -> {
                JsonLog.d { "is list, call list2Class." }
                jsonCompat.list2Class(from, to)
            }
            else -> {
                JsonLog.w { "error type ${from::class.java}, check match method." }
                null
            }
        }
        return result
    }

    /**
     * Must stay in step with the when branches in convert; a type accepted here but unhandled
     * there yields null.
     */
    override fun match(from: Any, to: Class<*>): Boolean {
        return from is String || from is JsonObject
                || from is JsonArray || from is Map<*, *>
                || from is List<*>
    }

}
