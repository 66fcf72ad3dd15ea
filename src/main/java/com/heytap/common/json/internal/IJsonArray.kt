/*
 * Declares a mutable list of JSON values whose typed getters all route through one abstract
 * getObject(index, clazz), which implementers supply along with toJsonString. Each XOrNull getter
 * passes its target class to getObject. The matching getX replaces a null result with a default,
 * so a null from getObject reads as "", false, 0, 0L or 0f unless the caller supplies another
 * value.
 */
package com.heytap.common.json.internal

import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject

interface IJsonArray : MutableList<Any?> {
    fun toJsonString(): String
    fun <T> getObject(index: Int, clazz: Class<T>): T?

    fun getStringOrNull(index: Int): String? = this.getObject(index, String::class.java)
    fun getString(index: Int, defaultValue: String = ""): String =
        getStringOrNull(index) ?: defaultValue

    /**
     * Scalar getters pass primitive class objects such as Boolean.TYPE, not the boxed classes, so
     * getObject has to handle those classes.
     */
    fun getBooleanOrNull(index: Int): Boolean? = this.getObject(index, java.lang.Boolean.TYPE)
    fun getBoolean(index: Int, defaultValue: Boolean = false): Boolean =
        getBooleanOrNull(index) ?: defaultValue

    fun getIntOrNull(index: Int): Int? = this.getObject(index, java.lang.Integer.TYPE)
    fun getInt(index: Int, defaultValue: Int = 0): Int = getIntOrNull(index) ?: defaultValue

    fun getLongOrNull(index: Int): Long? = this.getObject(index, java.lang.Long.TYPE)
    fun getLong(index: Int, defaultValue: Long = 0L): Long = getLongOrNull(index) ?: defaultValue

    fun getDoubleOrNull(index: Int): Double? = this.getObject(index, java.lang.Double.TYPE)
    /**
     * Unlike the other getters, defaultValue has no default here, so every caller must pass one.
     */
    fun getDouble(index: Int, defaultValue: Double): Double =
        getDoubleOrNull(index) ?: defaultValue

    fun getFloatOrNull(index: Int): Float? = this.getObject(index, java.lang.Float.TYPE)
    fun getFloat(index: Int, defaultValue: Float = 0f): Float =
        getFloatOrNull(index) ?: defaultValue

    fun getJsonObject(index: Int): JsonObject? = this.getObject(index, JsonObject::class.java)
    fun getJsonArray(index: Int): JsonArray? = this.getObject(index, JsonArray::class.java)
}
