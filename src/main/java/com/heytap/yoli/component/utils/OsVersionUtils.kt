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
}
