/*
 * Wraps one lazily created Gson instance, shared by all calls, to convert between JSON text and
 * objects by Class or by reflected Type.
 */
package com.heytap.unified.comment.base.common.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {

    private val mGson by lazy {
        Gson()
    }

    @JvmStatic
    fun <T : Any> fromJson(json: String, clz: Class<T>): T = mGson.fromJson(json, clz)

    @JvmStatic
    fun <T : Any> fromJson(json: String, type: Type): T = mGson.fromJson(json, type)

    @JvmStatic
    fun toJson(data: Any?): String = mGson.toJson(data)
}
