/*
 * Holds process-wide configuration set by setConfig: a debug flag and an optional map of extra
 * values. Each typed getter reads the map with a safe cast, so a null map, a missing key or a
 * value of another type all yield the default. brand and pkgRegion build on getString with fixed
 * fallbacks, and isDevTools on getBoolean.
 */
package com.oplus.base.global

object ConfigStore {

    const val KEY_BRAND = "brand"
    const val KEY_DEV_TOOLS = "devTools"
    const val KEY_PKG_REGION = "pkgRegion"

    private var debugEnabled: Boolean = false
    private var otherConfigs: Map<String, Any>? = null

    @JvmStatic
    @JvmOverloads
    fun setConfig(isDebug : Boolean, otherConfigs : Map<String, Any>?=null) {
        this.debugEnabled = isDebug
        // Replaces the whole map rather than merging into it, so keys from an earlier call are
        // lost, and passing null clears them all.
        this.otherConfigs = otherConfigs
    }

    @JvmStatic
    fun isDebug(): Boolean = debugEnabled

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        otherConfigs?.get(key) as? Boolean ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int =
        otherConfigs?.get(key) as? Int ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long =
        otherConfigs?.get(key) as? Long ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = 0f): Float =
        otherConfigs?.get(key) as? Float ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getDouble(key: String, defaultValue: Double = 0.0): Double =
        otherConfigs?.get(key) as? Double ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getShort(key: String, defaultValue: Short = 0): Short =
        otherConfigs?.get(key) as? Short ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? =
        otherConfigs?.get(key) as? String ?: defaultValue

    @JvmStatic
    val brand: String
        get() = getString(KEY_BRAND, "oppo") ?: "oppo"

    @JvmStatic
    val pkgRegion: String
        get() = getString(KEY_PKG_REGION, "domestic") ?: "domestic"

    @JvmStatic
    fun isDevTools(): Boolean = getBoolean(KEY_DEV_TOOLS)

}
