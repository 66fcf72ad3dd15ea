/*
 * Reads and writes Android system properties through one of two back ends. Each call is routed
 * through useWrapperApi. The string getters turn a null result into "".
 */
package com.heytap.yoli.component.utils

import com.heytap.browser.tools.util.SystemPropertiesReflect
import com.oplus.wrapper.os.SystemProperties

object SystemPropertyUtils {

    @JvmStatic
    fun getProperty(key: String): String {
        val value = if (useWrapperApi()) {
            SystemProperties.get(key)
        } else {
            SystemPropertiesReflect.get(key)
        }
        // A null from either back end becomes "".
        return value ?: ""
    }

    @JvmStatic
    fun getPropertyOrDefault(key: String, defValue: String): String {
        val value = if (useWrapperApi()) {
            SystemProperties.get(key, defValue)
        } else {
            SystemPropertiesReflect.get(key, defValue)
        }
        // A null result also becomes "" here, not defValue.
        return value ?: ""
    }

    @JvmStatic
    fun getBooleanProperty(key: String, defaultValue: Boolean): Boolean {
        return if (useWrapperApi()) {
            SystemProperties.getBoolean(key, defaultValue)
        } else {
            SystemPropertiesReflect.getBoolean(key, defaultValue)
        }
    }

    @JvmStatic
    fun setProperty(key: String, value: String) {
        if (useWrapperApi()) {
            SystemProperties.set(key, value)
        } else {
            SystemPropertiesReflect.set(key, value)
        }
    }

    /**
     * The SystemProperties wrapper is used only when isSupported accepts levels 33, 26 and 1.
     * Otherwise calls go to SystemPropertiesReflect.
     */
    @JvmStatic
    private fun useWrapperApi(): Boolean = isSupported(33, 26, 1)
}
