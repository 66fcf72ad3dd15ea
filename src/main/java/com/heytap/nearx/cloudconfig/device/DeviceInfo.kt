package com.heytap.nearx.cloudconfig.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** The installed package and the system it runs on. */
class DeviceInfo(private val context: Context) {

    val packageName: String = context.packageName ?: ""

    val versionCode: Int by lazy {
        try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        } catch (e: RuntimeException) {
            0
        }
    }

    val versionName: String by lazy {
        try {
            context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    val romVersion: String = Build.DISPLAY ?: ""

    val model: String = Build.MODEL ?: ""

    val osVersion: String = Build.VERSION.RELEASE ?: ""
}
