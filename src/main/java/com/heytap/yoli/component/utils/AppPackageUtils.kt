/*
 * Looks up another installed app by package name through the PackageManager: its icon, its label,
 * or whether it is installed. A missing package raises NameNotFoundException, which each method
 * logs as a warning and turns into a fallback: null, an empty label or false.
 */
package com.heytap.yoli.component.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.log4.YoliLog

class AppPackageUtils {
    companion object {
        @JvmStatic
        fun getAppIcon(context: Context, pkgName: String): Drawable? {
            try {
                return context.packageManager.getApplicationIcon(pkgName)
            } catch (e: PackageManager.NameNotFoundException) {
                YoliLog.warn("AppPackageUtils", "getApplicationIcon , ${e}.message")
            }
            return null
        }

        @JvmStatic
        fun getAppLabel(context: Context, pkgName: String): CharSequence {
            // Starts as an empty label, so an unknown package yields "" rather than null.
            var label: CharSequence = ""
            try {
                // Fetches the ApplicationInfo first, since getApplicationLabel takes that object
                // rather than a package name.
                label = context.packageManager.getApplicationLabel(
                    context.packageManager.getApplicationInfo(
                        pkgName, PackageManager.GET_META_DATA
                    )
                )
            } catch (e: PackageManager.NameNotFoundException) {
                YoliLog.warn("AppPackageUtils", "getApplicationLabel , ${e}.message")
            }
            return label
        }

        @JvmStatic
        fun isAppInstalled(context: Context, pkgName: String): Boolean {
            try {
                val info = context.packageManager.getPackageInfo(
                    pkgName,
                    PackageManager.GET_GIDS
                )
                // A found package returns true here, and an unknown one reaches the catch and
                // falls through to false.
                return info != null
            } catch (e: PackageManager.NameNotFoundException) {
                YoliLog.warn("AppPackageUtils", "isInstall , ${e}.message")
            }
            return false
        }
    }
}
