/*
 * Wraps Android runtime-permission, overlay and settings checks in static helpers that Java can
 * call directly. Grant checks come in two forms: hasPermission and hasPermissions query by the
 * process's own pid and uid, while checkSelfPermissionGranted, checkPermissions and
 * checkAllPermissionsGranted use Context.checkSelfPermission. allGranted, filterGrantedPermissions
 * and isEmptyGrantResults interpret grant-result arrays. The remaining methods open system
 * settings screens or read a meta-data flag from the permission controller package.
 */
package com.heytap.yoli.component.compat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import app.common3.BuildFlags
import app.log4.YoliLog

object PermissionCompat {

    private const val TAG = "PermissionCompat"

    private const val PACKAGE_SCHEME = "package"

    /**
     * getStoragePermissions hands out this same array instance, so callers must not modify it or
     * every later storage check changes.
     */
    private val STORAGE_PERMISSIONS: Array<String> =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun getStoragePermissions(): Array<String> {
        return STORAGE_PERMISSIONS
    }

    @JvmStatic
    fun hasStoragePermissions(context: Context?): Boolean {
        return if (context == null) {
            false
        } else {
            hasPermissions(context, getStoragePermissions())
        }
    }

    @JvmStatic
    fun hasPhoneStatePermission(context: Context?): Boolean {
        return if (context == null) {
            false
        } else {
            hasPermission(context, Manifest.permission.READ_PHONE_STATE)
        }
    }

    @JvmStatic
    fun hasPermissions(activity: Context, permissions: Array<String>): Boolean {
        // Empty permission names are skipped as if granted, and an empty array returns true; for
        // example, ["", CAMERA] depends only on CAMERA.
        for (permission in permissions) {
            if (TextUtils.isEmpty(permission) || hasPermission(activity, permission)) {
                continue
            }
            return false
        }
        return true
    }

    @JvmStatic
    fun hasPermission(activity: Context, permission: String): Boolean {
        return checkPermissionForPid(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestOverlayPermission(context: Activity, requestCode: Int) {
        // Does nothing when overlay drawing is already allowed; otherwise it shows a toast prompt
        // and opens this package's overlay settings page, with the outcome returned to the
        // activity's onActivityResult under requestCode.
        if (!canDrawOverlays(context)) {
            Toast.makeText(context, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show()
            val mIntent =
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${context.packageName}")
                )
            context.startActivityForResult(mIntent, requestCode)
        }
    }

    @JvmStatic
    fun canDrawOverlays(context: Context?): Boolean {
        return Settings.canDrawOverlays(context)
    }

    @JvmStatic
    fun checkPermissions(context: Context, permissions: Array<String>?): IntArray? {
        // Null or empty input yields null, not an empty array.
        if (isEmptyPermissionArray(permissions)) {
            return null
        }
        val results = ArrayList<Int>()
        // One entry per permission in input order; for example, [A, B] with only B granted gives
        // [PERMISSION_DENIED, PERMISSION_GRANTED], that is [-1, 0].
        permissions?.forEach {
            val result =
                if (checkSelfPermissionGranted(context, it)) PackageManager.PERMISSION_GRANTED
                else PackageManager.PERMISSION_DENIED
            results.add(result)
        }
        return results.toIntArray()
    }

    @JvmStatic
    fun checkSelfPermissionGranted(context: Context, permission: String): Boolean {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun checkAllPermissionsGranted(context: Context, permissions: Array<String>?): Boolean {
        // Treats null or empty input as all granted, and returns false at the first permission
        // that is not granted.
        if (isEmptyPermissionArray(permissions)) {
            return true
        }
        permissions?.forEach {
            if (context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun allGranted(grantResults: IntArray?): Boolean {
        // A null or empty result array, as delivered when a request is cancelled, is reported as
        // not granted.
        if (isEmptyGrantResults(grantResults)) {
            return false
        }
        // Any single entry other than PERMISSION_GRANTED makes the whole result false.
        grantResults?.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    @JvmStatic
    fun filterGrantedPermissions(
        permissions: Array<String>?,
        grantResults: IntArray?
    ): Array<String>? {
        // Null or empty results give an empty array even when permissions is non-empty.
        if (isEmptyGrantResults(grantResults)) {
            return emptyArray()
        }
        val results = ArrayList<String>()
        // Collects the permissions whose result is not PERMISSION_GRANTED, pairing them by index;
        // for example, [A, B] with [0, -1] returns [B]. grantResults must be at least as long as
        // permissions or the indexing throws, and a null permissions array returns an empty array.
        permissions?.forEachIndexed { index: Int, permission: String ->
            val result = grantResults!![index]
            if (result != PackageManager.PERMISSION_GRANTED) {
                results.add(permission)
            }
        }
        return results.toTypedArray()
    }

    @JvmStatic
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean {
        // True only when every permission wants a rationale; the first false ends the loop, and an
        // empty array returns true.
        for (permission in permissions) {
            val should = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            if (!should) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isEmptyGrantResults(grantResults: IntArray?): Boolean {
        return grantResults == null || grantResults.isEmpty()
    }

    @JvmStatic
    fun openAppSettings(activity: Activity?) {
        // A null activity is a no-op.
        activity ?: return
        //跳转到应用详情设置界面
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts(PACKAGE_SCHEME, activity.packageName, null)
        )
        activity.startActivity(intent)
    }

    @JvmStatic
    private fun checkPermissionForPid(context: Context, permission: String): Int {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
    }

    @JvmStatic
    fun isEmptyPermissionArray(permissions: Array<String>?): Boolean {
        return permissions == null || permissions.isEmpty()
    }

    @JvmStatic
    fun hasChangeSubTitlePermission(activity: Activity): Boolean {
        // Reads the boolean meta-data key custom_detail_msg_enabled of
        // com.android.permissioncontroller; a missing package throws, which is caught and logged,
        // and missing meta-data or a missing key yields false.
        val enabled: Boolean = try {
            val info: ApplicationInfo = activity.packageManager.getApplicationInfo(
                "com.android.permissioncontroller",
                PackageManager.GET_META_DATA
            )
            val bundle: Bundle? = info.metaData
            bundle?.getBoolean("custom_detail_msg_enabled") ?: false
        } catch (e: Exception) {
            YoliLog.error(TAG, "isHasChangeSubTitlePermission check error: $e")
            false
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "whether to support edit subTitle: $enabled"
            )
        }
        return enabled
    }
}
