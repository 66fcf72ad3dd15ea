package com.oplus.base.global

import android.app.Application
import android.content.Context

/**
 * Read-only view of the environment the library runs in; nullable members may be absent in a
 * parsed config.
 */
interface AppContext2 {
    val application: Application
    val region: String?
    val pkgRegion: String?
    val brand: String?
    val env: Int
    val extras: Map<String, String>?
    val model: String?
    val osVersion: String?

    // Falls back to the base context when the application context is not available yet
    val appContext: Context
        get() = application.applicationContext ?: application.baseContext
}
