package com.heytap.config.utils

/**
 * Plain server config values by key, with the default used while a key has no value.
 */
object ConfigValueHelper {

    fun getString(key: String, defValue: String): String {
        val value = ConfigFacade.getConfigValue(key)
        return if (value.isNullOrEmpty()) defValue else value
    }

    fun getInt(key: String, defValue: Int): Int = ConfigFacade.getConfigValue(key)?.trim()?.toIntOrNull() ?: defValue
}
