/*
 * Wraps a mutable list of unwrapped JSON values and implements the list by delegating to it. The
 * secondary constructor fills it from a Gson array. getObject converts one element to a requested
 * class on demand, and may store the result back so later reads reuse it. Serialization goes
 * through JsonUnified.
 */
package com.heytap.common.json

import com.heytap.common.json.internal.IJsonArray
import com.heytap.common.json.internal.getPackClass
import com.heytap.common.json.internal.obj2Class
import com.heytap.common.json.internal.shouldReplace

class JsonArray(private val data: MutableList<Any?> = mutableListOf()) : IJsonArray, MutableList<Any?> by data {
    constructor(array: com.google.gson.JsonArray?) : this(array.toList())


    /**
     * Gives null for an out-of-range index or a failed conversion; in both cases nothing is
     * written back.
     */
    override fun <T> getObject(index: Int, childClass: Class<T>): T? = data.getOrNull(index)?.let { element ->
        val converted = element.obj2Class(childClass) ?: return@let null
        if (element.shouldReplace(childClass)) {
            data[index] = converted
        }
        // Returns converted, the same instance that was stored back when replaced.
        converted
    }

    /**
     * 返回指定类型集合
     */
    fun <T : Any> toJavaList(clazz: Class<T>): List<T> {
        val result = mutableListOf<T>()
        val packClass = clazz.getPackClass()
        data.forEach {
            // Elements whose packed class differs from the requested one are skipped rather than
            // converted.
            if (it?.getPackClass() == packClass) {
                result.add(it as T)
            }
        }
        return result
    }

    override fun toJsonString(): String {
        return JsonUnified.toJson(data)
    }

    override fun toString(): String {
        return toJsonString()
    }
}
