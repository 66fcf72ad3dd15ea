/*
 * JsonCompat that parses strings with JsonUnified.fromJson directly. When the inherited list2Class
 * gives null, it round-trips the list through JSON text to reach the target class.
 */
package com.heytap.common.json.internal

import com.heytap.common.json.JsonUnified

internal class GsonJsonCompat: JsonCompat {

    //默认转换失败时, 先序列化为json再反序列化兜底
    override fun <T> list2Class(list: List<*>, clazz: Class<T>): T? {
        val result = super.list2Class(list, clazz)
        if (result != null) {
            return result
        }
        return JsonUnified.fromJson(JsonUnified.toJson(list), clazz)
    }

    override fun <T> string2Class(obj: String, clazz: Class<T>): T? =
        JsonUnified.fromJson(obj, clazz)
}
