/*
 * Converts already-parsed lists and maps into a requested class. Implementers supply string2Class,
 * which is used as the last fallback for maps.
 */
package com.heytap.common.json.internal

import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject
import com.heytap.common.json.JsonUnified

interface JsonCompat {
    /**
     * For JsonArray this builds a new array and skips null elements, so [1, null, 2] becomes [1,
     * 2]. Any other class goes to listToList, and its result is cast to T.
     */
    fun <T> list2Class(list: List<*>, clazz: Class<T>): T? {
        if (clazz == JsonArray::class.java) {
            val converted = JsonArray()
            list.forEach {
                if (it != null) {
                    converted.add(it)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return converted as T
        }
        @Suppress("UNCHECKED_CAST")
        return listToList(list, clazz) as T?
    }

    fun <T> map2Class(from: Map<*, *>, clazz: Class<T>): T? {
        if (clazz == JsonObject::class.java) {
            val converted = JsonObject()
            // Entries whose key is not a String are dropped, but null values are kept, unlike
            // list2Class, which drops null elements.
            from.forEach { (key, value) ->
                if (key is String) {
                    converted[key] = value
                }
            }
            @Suppress("UNCHECKED_CAST")
            return converted as T
        }
        // Fall back to a JSON round trip when no direct map conversion exists
        @Suppress("UNCHECKED_CAST")
        return (mapToMap(from, clazz) as T?
            ?: string2Class(JsonUnified.toJson(from), clazz))
    }

    fun <T> string2Class(json: String, clazz: Class<T>): T?
}
