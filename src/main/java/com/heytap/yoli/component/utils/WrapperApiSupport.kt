package com.heytap.yoli.component.utils

import android.os.Build

/**
 * The first revision of the maker's framework wrapper API (com.oplus.wrapper.*); it ships with
 * every OS version that has the wrapper at all.
 */
private const val WRAPPER_API_FIRST_REVISION = 1

/** The maker's OS version code, read from its framework; 0 on other devices. */
private val makerOsVersionCode: Int by lazy {
    try {
        val build = Class.forName("com.oplus.os.OplusBuild")
        (build.getMethod("getOplusOSVERSION").invoke(null) as? Int) ?: 0
    } catch (e: Throwable) {
        0
    }
}

/**
 * Whether the device's framework offers the maker's wrapper API at the given level: Android
 * [minSdk] or newer, the maker's OS version code [minOsVersion] or newer, and wrapper revision
 * [minRevision] (revision 1 comes with the first OS version that has the wrapper).
 */
fun isSupported(minSdk: Int, minOsVersion: Int, minRevision: Int): Boolean {
    if (Build.VERSION.SDK_INT < minSdk) {
        return false
    }
    if (makerOsVersionCode < minOsVersion) {
        return false
    }
    return minRevision <= WRAPPER_API_FIRST_REVISION
}
