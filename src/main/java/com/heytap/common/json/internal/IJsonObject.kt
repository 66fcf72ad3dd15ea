/*
 * Declares a mutable String-keyed map of JSON values whose typed getters all route through one
 * abstract getObject(key, clazz), which implementers supply along with toJsonString. Each XOrNull
 * getter passes its target class to getObject. The matching getX replaces a null result with a
 * default, so a null from getObject reads as "", false, 0, 0L or 0f unless the caller supplies
 * another value.
 */
package com.heytap.common.json.internal

import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject

interface IJsonObject : MutableMap<String, Any?> {
    fun toJsonString(): String
    fun <T> getObject(key: String, clazz: Class<T>): T?

    fun getStringOrNull(key: String): String? = this.getObject(key, String::class.java)
    fun getString(key: String, default: String = ""): String =
        getStringOrNull(key) ?: default

    fun getBooleanOrNull(key: String): Boolean? = this.getObject(key, java.lang.Boolean.TYPE)
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        getBooleanOrNull(key) ?: defaultValue

    /**
     * The target is the primitive Integer.TYPE, not Integer::class.java, so getObject must accept
     * primitive classes.
     */
    fun getIntOrNull(key: String): Int? = this.getObject(key, java.lang.Integer.TYPE)
    fun getInt(key: String, defaultValue: Int = 0): Int = getIntOrNull(key) ?: defaultValue

    fun getLongOrNull(key: String): Long? = this.getObject(key, java.lang.Long.TYPE)
    fun getLong(key: String, defaultValue: Long = 0L): Long = getLongOrNull(key) ?: defaultValue

    fun getDoubleOrNull(key: String): Double? = this.getObject(key, java.lang.Double.TYPE)
    fun getDouble(key: String, defaultValue: Double): Double =
        getDoubleOrNull(key) ?: defaultValue

    fun getFloatOrNull(key: String): Float? = this.getObject(key, java.lang.Float.TYPE)
    fun getFloat(key: String, defaultValue: Float = 0f): Float? =
        getFloatOrNull(key) ?: defaultValue

    /**
     * These two have no default-taking variants and return null whenever getObject does.
     */
    fun getJsonObject(key: String): JsonObject? = this.getObject(key, JsonObject::class.java)
    fun getJsonArray(key: String): JsonArray? = this.getObject(key, JsonArray::class.java)
}
