/*
 * Finds which of three known browser packages is installed, caches its package name and version
 * name in instance fields, and checks whether that browser's manifest metadata declares support.
 * checkAndGetBrowserPackageName fills the package cache, and both other methods call it first,
 * then read that cache. Errors are logged and swallowed. A failed or empty lookup leaves a field
 * null, so the next call repeats the query.
 */
package com.heytap.yoli.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.log4.YoliLog

class V2BHelper {
    /** 系统浏览器包名 */
    private var systemBrowserPackage: String? = null
    /** 系统浏览器版本 */
    private var systemBrowserVersionName: String? = null

    fun checkAndGetBrowserPackageName(context: Context): String? {
        // A null cache means either no lookup yet or no match, so devices without any listed
        // browser re-query on every call.
        if (systemBrowserPackage == null) {
            val defaultBrowser = listOf(
                HEYTAP_BROWSER_PACKAGE,
                COLOR_OS_BROWSER_PACKAGE,
                ANDROID_BROWSER_PACKAGE
            )
            runCatching {
                val pm: PackageManager = context.packageManager
                // Only activities declaring ACTION_MAIN with both BROWSABLE and LAUNCHER
                // categories are returned.
                val homeIntent = Intent(Intent.ACTION_MAIN)
                homeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                homeIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                val resolveInfoList: List<ResolveInfo?> =
                    pm.queryIntentActivities(homeIntent, 0)
                val installedBrowserList: MutableList<String> = mutableListOf()
                resolveInfoList.filterNotNull().forEach {
                    val packageName = it.activityInfo.packageName
                    if (packageName != null) {
                        installedBrowserList.add(packageName)
                    }
                }
                // The match follows the order of the query result, not the order of
                // defaultBrowser. If the query returns com.coloros.browser before
                // com.heytap.browser, the ColorOS package wins.
                systemBrowserPackage = installedBrowserList.firstOrNull { info ->
                    defaultBrowser.contains(info)
                }
                YoliLog.debug(TAG, "checkAndGetBrowserPackageName.systemBrowserPackage: $systemBrowserPackage")
            }.onFailure {
                YoliLog.error(TAG, "checkAndGetBrowserPackageName: error msg:${it.message}")
            }
        }
        return systemBrowserPackage
    }

    fun getBrowserVersionName(context: Context): String? {
        // The version stays null if no browser matched or its versionName is null, in which case
        // the lookup runs again next time.
        if (systemBrowserVersionName == null) {
            runCatching {
                this.checkAndGetBrowserPackageName(context)?.let { packageName ->
                    val packageManager = context.packageManager
                    // Throws if the cached package has since been uninstalled; runCatching catches
                    // this and the version stays null.
                    val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
                    systemBrowserVersionName = packageInfo.versionName
                    YoliLog.debug(TAG, "getBrowserVersionName.systemBrowserVersionName: $systemBrowserVersionName")
                }
            }.onFailure {
                YoliLog.error(TAG, "getBrowserVersionName: error msg:${it.message}")
            }
        }
        return systemBrowserVersionName
    }

    fun isBrowserSupportByMetaData(context: Context): Boolean {
        // Called only to fill systemBrowserPackage; its return value is unused here.
        checkAndGetBrowserPackageName(context)
        if (systemBrowserPackage.isNullOrEmpty()) {
            YoliLog.info(TAG, "isBrowserSupportByMetaData: systemBrowserPackage is null or empty")
            return false
        }
        return runCatching {
            val packageManager = context.packageManager
            val packageInfo: ApplicationInfo? = systemBrowserPackage?.let {
                packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA)
            }
            // Bundle.getInt yields 0 for a missing or non-int key, and a null metaData gives null.
            // Only an exact value of 1 passes, so 2 also returns false.
            val v2bVersion = packageInfo?.metaData?.getInt(BROWSER_SUPPORT_V2B)
            YoliLog.info(TAG, "isBrowserSupportByMetaData.meta-value=$v2bVersion")
            v2bVersion == VERSION_V2B
        }.getOrElse {
            YoliLog.error(TAG, "isBrowserSupportByMetaData.msg:${it.message}")
            false
        }
    }

    companion object {
        private const val TAG = "V2BHelper"
        /** 浏览器包名  */
        const val HEYTAP_BROWSER_PACKAGE = "com.heytap.browser"
        /** 浏览器包名  */
        const val COLOR_OS_BROWSER_PACKAGE = "com.coloros.browser"
        /** Android浏览器包名  */
        const val ANDROID_BROWSER_PACKAGE = "com.android.browser"
        /** 是否支持V2B的Key  */
        private const val BROWSER_SUPPORT_V2B = "supportMixTabDpVersion"
        /** 支持V2B的版本  */
        private const val VERSION_V2B = 1
    }
}
