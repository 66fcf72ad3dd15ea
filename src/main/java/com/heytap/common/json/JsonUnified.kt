/*
 * Forwards every parse and serialize call to one GsonJsonHandler that all callers share. JvmStatic
 * lets Java code call these methods on the class directly.
 */
package com.heytap.common.json

import com.heytap.common.json.config.SerializeConfig
import com.heytap.common.json.internal.GsonJsonHandler
import java.lang.reflect.Type
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object JsonUnified {
    private val jsonHandler = GsonJsonHandler()

    @JvmStatic
    fun <T> fromJson(s: String?, clazz: Class<T>): T? {
        return jsonHandler.fromJson(s, clazz)
    }

    @JvmStatic
    fun <T> fromJson(s: String?, type: Type): T? {
        return jsonHandler.fromJson(s, type)

    }

    @JvmStatic
    fun parseArray(s: String?): JsonArray? {
        return jsonHandler.parseArray(s)
    }

    @JvmStatic
    fun <T> parseList(s: String?, childClass: Class<T>): List<T> {
        // A null result from the handler becomes an empty list, so callers never see null here.
        return jsonHandler.parseList(s, childClass) ?: emptyList()
    }

    @JvmStatic
    fun parseObject(s: String?): JsonObject? {
        return jsonHandler.parseObj(s)
    }

    /**
     * JvmOverloads also gives Java a toJson(o) overload that passes a null config.
     */
    @JvmOverloads
    @JvmStatic
    fun toJson(o: Any?, config: SerializeConfig? = null): String {
        return jsonHandler.toJson(o, config)
    }
}
