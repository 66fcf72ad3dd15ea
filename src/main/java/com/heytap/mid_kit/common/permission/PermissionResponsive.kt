/*
 * Opens a permission management screen for the calling app. It first reads the system
 * security-permission package's meta-data and caches the answer in a shared flag. If support is
 * advertised, it sends a custom-action intent carrying the permission names and the app's package
 * name. Otherwise, or if that launch throws SecurityException, it runs a fallback, which by
 * default opens the standard app details settings page.
 */
package com.heytap.mid_kit.common.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.log4.YoliLog
import kotlin.jvm.JvmStatic

object PermissionResponsive {

    private const val TAG = "PermissionResponsive"
    private const val ACTION_SAFE_CENTER_PERMISSION = "oplus.intent.action.PERMISSION_APP_DETAIL"
    private const val PERMISSION_KEY = "permissionList"
    private const val PACKAGE_NAME_SECURITY_PERMISSION = "com.oplus.securitypermission"
    private const val META_DATA_NAVIGATE_TO_APP_PERMISSION_KEY = "navigateToAppPermissions"
    private const val DEFAULT_PACKAGE_KEY = "package"
    private const val META_DATA_PACKAGE_KEY = "packageName"

    /**
     * cAPP 专属权限申请是否可以跳转到权限管理可以正常使用
     */
    private var cannavigateToAppPermissions = false

    /**
     * 读取安全权限应用的 meta-data，判断是否支持跳转到应用权限页
     */
    private fun isCannavigateToAppPermissions(activity: Activity): Boolean {
        try {
            val store = activity.packageManager.getApplicationInfo(
                PACKAGE_NAME_SECURITY_PERMISSION,
                PackageManager.GET_META_DATA
            )
            // A missing meta-data bundle and a missing key both give false.
            cannavigateToAppPermissions = store.metaData?.getBoolean(
                META_DATA_NAVIGATE_TO_APP_PERMISSION_KEY,
                false
            ) ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            YoliLog.error(TAG, "securityPermission not found")
        }
        YoliLog.debug(TAG, "cannavigateToAppPermissions: $cannavigateToAppPermissions")
        return cannavigateToAppPermissions
    }

    private fun jumpToDefaultPermissionsPage(activity: Activity) {
        // This reads the flag the lookup set. After a SecurityException the flag has been reset to
        // false, so the default fallback still opens the settings page.
        if (!cannavigateToAppPermissions) {
            activity.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts(DEFAULT_PACKAGE_KEY, activity.packageName, null)
                )
            )
        }
    }

    @JvmStatic
    fun jumpToPermissionPage(
        activity: Activity,
        permission: Array<out String>,
        prevention: () -> Unit = { jumpToDefaultPermissionsPage(activity) }
    ) {
        if (isCannavigateToAppPermissions(activity)) {
            val intent = Intent(ACTION_SAFE_CENTER_PERMISSION)
            val bundle = Bundle()
            val list = arrayListOf<String>().also {
                for (p: String in permission) { it.add(p) }
            }
            bundle.putStringArrayList(PERMISSION_KEY, list)
            bundle.putString(META_DATA_PACKAGE_KEY, activity.packageName)
            intent.putExtras(bundle)
            try {
                activity.startActivity(intent)
            } catch (e: SecurityException) {
                // The flag is reset before calling prevention because the default fallback acts
                // only when the flag is false, so it then opens the app details page.
                cannavigateToAppPermissions = false
                prevention()
                YoliLog.error(TAG, "$ACTION_SAFE_CENTER_PERMISSION permission error")
            }
        } else {
            prevention()
        }
    }
}
