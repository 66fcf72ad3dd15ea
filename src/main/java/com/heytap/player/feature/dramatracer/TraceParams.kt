/*
 * Wraps a mutable string map of event parameters that subclasses fill and read; getParams returns
 * the live map, not a copy.
 */
package com.heytap.player.feature.dramatracer

open class TraceParams {
    private val params = mutableMapOf<String, String>()
    fun addExtras(extras: Map<String, String>): TraceParams {
        extras.forEach {
            putParam(it.key, it.value)
        }
        return this
    }

    fun putParam(key: String, value: String?): TraceParams {
        // A null value is stored as -1.
        params[key] = value ?: "-1"
        return this
    }

    fun getParams(): MutableMap<String, String> = params
}
