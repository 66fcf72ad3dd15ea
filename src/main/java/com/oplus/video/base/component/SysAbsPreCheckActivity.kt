/*
 * Holds back a page's work until a pre-check passes: storage permissions are granted and no
 * privacy statement is pending. Unless the page was opened from a list, the app platform must also
 * be available and the component pre-check flag set. onCreate locks orientation, reads the
 * from-list extra, then either shows the limit page (pre-check disabled) or calls initPage and
 * runs the check. A pass is cached in checkPassed and unlocks rotation. Only after that are
 * lifecycle events forwarded to the onPreCheck* hooks and onConfigChanged, and the check is
 * retried on resume, on permission results and when the platform dialog stops.
 */
package com.oplus.video.base.component

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.heytap.mid_kit.common.permission.RuntimePermissionHelper
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.oplus.video.R
import com.oplus.video.ui.AppPlatformDialog
import com.oplus.video.utils.ActivityLimiter
import com.oplus.video.utils.SafeIntentUtils
import com.oplus.video.utils.SimpleCallback
import com.oplus.video.utils.StatementManager
import com.oplus.video.utils.VideoLogger
import com.oplus.video.utils.VideoUtils
import com.oplus.video.view.DecodeUnsupportDialogHelper

/**
 * [com.oplus.video.base.component.SysAbsActivity.onCreate] 方法后调用 [com.oplus.video.base.component.SysAbsPreCheckActivity.initPage]。
 */
abstract class SysAbsPreCheckActivity : SysAbsActivity(), ActivityLimiter.Limitable {

    private val permissionHelper = RuntimePermissionHelper()
    /**
     * Once true it stays true for the life of the activity, so isPreCheckPassed no longer re-reads
     * permissions, the statement or the platform; while false, each call evaluates everything
     * again.
     */
    private var checkPassed = false
    private var appPlatformDialog: AppPlatformDialog? = null
    /**
     * Set in onCreate from the IS_FROM_LIST extra before any check runs; it turns the pre-check
     * flow on by itself and removes the platform and flag conditions from the check.
     */
    private var fromList = false

    companion object {
        private const val TAG = "AbsSysPreCheckActivity"
    }

    abstract fun initPage()

    /**
     * 是否完成[onCreate]预检。= true：表示权利（存储权限）、声明已确定。
     */
    private fun isPreCheckPassed(): Boolean {
        if (checkPassed) {
            return true
        }
        val permissionsGranted =
            PermissionCompat.checkAllPermissionsGranted(this, getPermissions())
        val obtainNeedsStatementImmutable =
            StatementManager.needsStatement()
        val appPlatformAvailable = VideoUtils.isAppPlatformAvailable()
        // For example, a list launch with permissions granted and no statement pending passes even
        // if the platform is unavailable, while a normal launch in that state fails and is checked
        // again on the next call.
        checkPassed = if (fromList) {
            permissionsGranted && !obtainNeedsStatementImmutable
        } else {
            permissionsGranted && !obtainNeedsStatementImmutable && appPlatformAvailable && ComponentUtils.isPreCheckRequired()
        }
        return checkPassed
    }

    /**
     * Runs from onCreate, onResume, permission results and the dialog's stop callback; every call
     * made while passed runs enableRotation again.
     */
    private fun checkAndEnableRotation(): Boolean {
        if (isPreCheckPassed()) {
            enableRotation()
            return true
        }
        return false
    }

    /**
     * The dialog is built on first need and reused; its stop callback retries the check so
     * rotation can unlock without waiting for the next resume.
     */
    private fun showAppPlatformDialog() {
        if (appPlatformDialog == null) {
            appPlatformDialog = AppPlatformDialog(this)
        }
        if (appPlatformDialog != null) {
            appPlatformDialog!!.show(object : SimpleCallback() {
                override fun onStop() {
                    super.onStop()
                    checkAndEnableRotation()
                }
            })
        }
    }

    /**
     * 设置透明导航栏
     */
    open fun setupContentView() {
        // Bars are made transparent only when the feature is supported and the device shows a
        // navigation bar; otherwise the window keeps its default bars.
        if (ComponentUtils.isTransparentNavBarSupported() && ScreenUtils3.hasNavigationBar(this)) {
            val window = window
            // 状态栏、导航栏透明，并由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.TRANSPARENT
        }
        // Reached only when the pre-check flow is disabled, so this limit page stands in for
        // initPage, followed by the low-version dialog.
        setContentView(R.layout.activity_limitpage)
        showLowVersionDialog()
    }

    open fun onPreCheckDestroy() {}
    open fun onPreCheckResume() {}
    open fun onPreCheckStart() {}
    open fun onPreCheckStop() {}
    open fun onConfigChanged(newConfig: Configuration) {}

    /**
     * 预检查结束后的处理。
     */
    open fun enableRotation() {
        // Releases the orientation lock taken in onCreate before asking the base class to update
        // rotation.
        setLockOrientation(false)
        updateRotationEnable()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isPreCheckEnabled()) {
            return
        }
        // The permission helper hears of every change, even before the check passes; subclasses
        // get onConfigChanged only after it passes.
        permissionHelper.onActivityConfigurationChanged(this)
        if (isPreCheckPassed()) {
            onConfigChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation stays locked until the pre-check passes and enableRotation releases it.
        setLockOrientation(true)

        // Must be read before isPreCheckEnabled, which depends on it.
        fromList = SafeIntentUtils.getBooleanExtra(getIntent(), "com.oplus.video.IS_FROM_LIST", false)
        if (!isPreCheckEnabled()) {
            setupContentView()
            return
        }
        // initPage runs before the check result is known, so it also runs while permissions or the
        // statement are still pending.
        initPage()
        checkAndEnableRotation()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isPreCheckEnabled()) {
            return
        }
        if (isPreCheckPassed()) {
            onPreCheckDestroy()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When the helper recognises the result, the check is retried; unrecognised request codes
        // are only logged.
        if (permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, 0)) {
            checkAndEnableRotation()
        } else {
            VideoLogger.info(TAG, "onRequestPermissionsResult, requestCode is unknown.")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isPreCheckEnabled()) {
            return
        }
        // With the platform unavailable, the dialog is shown and onPreCheckResume is skipped; its
        // stop callback retries the check later.
        if (!VideoUtils.isAppPlatformAvailable()) {
            showAppPlatformDialog()
        } else {
            checkAndEnableRotation()
            if (isPreCheckPassed()) {
                onPreCheckResume()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isPreCheckEnabled()) {
            return
        }
        val statementManager = StatementManager
        // The check keeps failing while a statement is needed, so the privacy screen is opened on
        // each start until it is settled.
        if (statementManager.needsStatement()) {
            statementManager.openPrivacy(this)
        }
        if (isPreCheckPassed()) {
            onPreCheckStart()
        }
    }

    override fun onStop() {
        super.onStop()
        // Forwarded whenever the check has passed, without the isPreCheckEnabled guard used by the
        // other callbacks.
        if (isPreCheckPassed()) {
            onPreCheckStop()
        }
    }

    override fun onTopResumedActivityChanged(isTopResumed: Boolean) {
        super.onTopResumedActivityChanged(isTopResumed)
        // Each time the page becomes the top resumed activity with the flag on, storage permission
        // is requested if not yet held.
        if (ComponentUtils.isPreCheckRequired() && isTopResumed) {
            permissionHelper.checkPermissionIfNeed(this, PermissionGroupType.storagePermissionCompatible, "9004")
        }
    }

    private fun isPreCheckEnabled(): Boolean {
        // Either condition enables the flow; a list launch turns it on even when the component
        // flag is off.
        return ComponentUtils.isPreCheckRequired() || fromList
    }

    override fun finish2() {
        finish()
    }

    open fun showLowVersionDialog() {
        DecodeUnsupportDialogHelper().showLowVersionDialog(this)
    }

    /**
     * 预检需要获得的[android.Manifest.permission]权限。
     */
    open fun getPermissions(): Array<String> {
        return PermissionCompat.getStoragePermissions()
    }
}
