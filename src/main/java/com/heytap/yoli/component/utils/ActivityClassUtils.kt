package com.heytap.yoli.component.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Class-level checks on activities.
 */
object ActivityClassUtils {

    /**
     * Whether [activityClass] is one of this app's own activities, i.e. declared in the manifest of
     * the app that [context] belongs to. False when the package cannot be read.
     */
    @JvmStatic
    fun isInternalActivity(activityClass: Class<*>, context: Context): Boolean {
        val activities = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return false
        return activities.any { it.name == activityClass.name }
    }
}
