package com.heytap.yoli.component.utils

/**
 * System properties ("ro.product.model" ...) read by key; the same reads as [SystemPropertyUtils].
 */
object SystemPropUtil {

    /** The property's value, "" when it is not set or cannot be read. */
    @JvmStatic
    fun getProperty(key: String): String = SystemPropertyUtils.getProperty(key)
}
