package com.heytap.yoli.component.utils

import app.AppContextHolder
import com.heytap.browser.tools.SystemFeature

object OsVersionUtils {
    /**
     * Reads the value from SystemFeature.getCoosVersionCode, not Build.VERSION.SDK_INT, so the
     * thresholds below compare against that code.
     */
    fun getSdkVersion(): Int = SystemFeature.getCoosVersionCode(AppContextHolder.get().context)

    fun isAtLeastApi26(): Boolean {
        return (getSdkVersion() >= 26)
    }

    fun isAtLeastApi27(): Boolean {
        return (getSdkVersion() >= 27)
    }

    fun isAtLeastApi30(): Boolean {
        return (getSdkVersion() >= 30)
    }

    /**
     * Whether the maker's framework wrapper API stands at the given level on this device: Android
     * [minSdk] or newer, the maker's OS version code [minOsVersion] or newer and wrapper revision
     * [minRevision] (see [isSupported]).
     */
    @JvmStatic
    fun isAtLeast(minSdk: Int, minOsVersion: Int, minRevision: Int): Boolean =
        isSupported(minSdk, minOsVersion, minRevision)
}
