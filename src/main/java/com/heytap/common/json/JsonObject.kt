/*
 * Wraps a mutable string-keyed map of unwrapped JSON values and implements the map by delegating
 * to it. It is filled from a Gson object through joToMap. getObject converts a value on demand and
 * may cache the result back under its key.
 */
package com.heytap.common.json

import com.heytap.common.json.internal.IJsonObject
import com.heytap.common.json.internal.obj2Class
import com.heytap.common.json.internal.shouldReplace

class JsonObject(private val data: MutableMap<String, Any?> = mutableMapOf()) : IJsonObject, MutableMap<String, Any?> by data {
    constructor(jsonObject: com.google.gson.JsonObject?) : this(jsonObject.joToMap())

    /**
     * When shouldReplace holds, converted is stored even if it is null.
     */
    private fun <T> getToClass(key: String, c: Class<T>): T? = this[key]?.let { element ->
        val converted = element.obj2Class(c)
        if (element.shouldReplace(c)) {
            data[key] = converted
        }
        converted
    }

    override fun <T> getObject(key: String, clazz: Class<T>): T? = getToClass(key, clazz)

    override fun toJsonString(): String {
        return JsonUnified.toJson(data)
    }

    override fun toString(): String {
        return toJsonString()
    }
}
