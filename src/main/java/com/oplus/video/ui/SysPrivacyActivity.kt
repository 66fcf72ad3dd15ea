/*
 * Blocks entry to the app until the user has given privacy consent. onCreate first gets a dialog
 * factory from the service router, sets up the system bars before super.onCreate, and then adds
 * the factory's content view. checkPrivacy continues straight on when an agreed version is stored;
 * otherwise it shows the first privacy dialog after 300 ms. Each dialog choice ends in
 * onVisibilityChanged: true clears other activities and jumps on, and false trims the app to its
 * root. Declining the first dialog opens a second agreement dialog through triggerPrivacyDialog
 * instead of exiting.
 */
package com.oplus.video.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ActivityStateUtils
import com.heytap.yoli.component.utils.ComponentUtils
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.SysPrivacyActivityBinding
import com.oplus.video.base.component.SysAbsActivity
import com.oplus.video.utils.StateFlags
import com.oplus.video.utils.StatementManager
import com.oplus.video.utils.VideoLogger
import com.oplus.video.utils.VideoUtils
import app.IApp
import app.AppContextHolder
import launch.LaunchManagerHolder
import app.pref.PrefsHelper
import app.splash2.ComplianceDialogFactory
import app.splash2.DialogClickListener2
import app.service.ServiceRouter

class SysPrivacyActivity : SysAbsActivity(), VisibilityListener {

    companion object {
        private const val TAG = "SysPrivacyActivity"

        /**
         * In the shown code, the only caller is the first dialog's DISAGREE branch.
         */
        @JvmStatic
        fun triggerPrivacyDialog(activity: SysPrivacyActivity) {
            activity.showPrivacyDialog()
        }

        /**
         * This runs 300 ms after checkPrivacy, so it first checks the activity is still valid. The
         * activity may have finished in that time, and a dialog must not be created on it.
         */
        private fun showPrivacyDialogDelayed(activity: SysPrivacyActivity) {
            if (ActivityStateUtils.isActivityValid(activity)) {
                activity.privacyDialog = activity.mUserPrivacyUiHelper.createDialog(
                    activity, activity.sourcePageInfo, activity.mUserPrivacyUiHelper.getDialogStyle(true), false, true, PrivacyDialogListener(activity), true)
            }
        }
    }

    /**
     * This same page info is passed to both dialogs.
     */
    private val sourcePageInfo = SourcePageInfo("9002", "", "", 0, "-1", 0, 0)

    /**
     * Holds the first privacy dialog, created in showPrivacyDialogDelayed.
     */
    private var privacyDialog: AppCompatDialog? = null

    /**
     * Holds the second agreement dialog. Its isShowing state stops a second copy from being
     * created.
     */
    private var agreementDialog: AppCompatDialog? = null

    /**
     * Assigned first in onCreate. The content view and both dialogs come from it, so no other
     * method may run before that.
     */
    private lateinit var mUserPrivacyUiHelper: ComplianceDialogFactory

    private lateinit var mBinding: SysPrivacyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        mUserPrivacyUiHelper = ServiceRouter.getService(IBaseUserPrivacyService::class.java).getPrivacyStatement(true)
        setTheme(R.style.videoTheme)

        StateFlags.setFlagOne(resources.getBoolean(R.bool.privacy_bottom_safe_area))
        StateFlags.setFlagTwo(resources.getBoolean(R.bool.privacy_large_screen_center))

        // navigationBarColor ends up white because the later assignment wins. systemUiVisibility
        // is first replaced with LAYOUT_FULLSCREEN, and LIGHT_STATUS_BAR is then ORed on top of
        // it.
        if (ComponentUtils.supportsImmersiveBars()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = getColor(R.color.black)
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.WHITE

            val decorView = window.decorView
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Dark status bar icons over the transparent status bar
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        super.onCreate(savedInstanceState)

        // Runs after super.onCreate. The second argument is true only when the device is not in
        // night mode.
        VideoUtils.setActivityImmersiveMode(this, !VideoUtils.isNightMode(this))

        mBinding = SysPrivacyActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The factory's view is added as a child of the inflated root, and the dialogs appear over
        // it.
        mBinding.root.addView(mUserPrivacyUiHelper.createContentView(this))

        checkPrivacy()
    }

    private fun showPrivacyDialog() {
        // This returns early when the agreement dialog is already showing, so repeated declines
        // never stack dialogs.
        if (agreementDialog?.isShowing == true) return
        agreementDialog = mUserPrivacyUiHelper.createDialog(
            this, sourcePageInfo, mUserPrivacyUiHelper.getDialogStyle(false), true, false, object : DialogClickListener2 {
                override fun onDialogClick(clickType: DialogClickType) {
                    when (clickType) {
                        // Agreeing here records the same status as INCOGNITO in the first dialog
                        // (true, false). Any other click, including decline, trims the app to
                        // root.
                        DialogClickType.AGREE -> {
                            ServiceRouter.getService(IBaseUserPrivacyService::class.java).setPrivacyStatus(true, false)
                            LaunchManagerHolder.notifyPrivacyAgreed(true, true)
                            onVisibilityChanged(true)
                        }
                        else -> onVisibilityChanged(false)
                    }
                }
            }, true)
    }

    /**
     * Maps the first dialog's choices. AGREE stores status (false, false) and INCOGNITO stores
     * (true, false); both notify the launch manager and continue. DISAGREE opens the second
     * dialog, and any other type trims the app.
     */
    private class PrivacyDialogListener(private val activity: SysPrivacyActivity) : DialogClickListener2 {
        override fun onDialogClick(clickType: DialogClickType) {
            when (clickType) {
                DialogClickType.AGREE -> {
                    ServiceRouter.getService(IBaseUserPrivacyService::class.java).setPrivacyStatus(false, false)
                    LaunchManagerHolder.notifyPrivacyAgreed(true, true)
                    activity.onVisibilityChanged(true)
                }
                DialogClickType.DISAGREE -> {
                    triggerPrivacyDialog(activity)
                }
                DialogClickType.INCOGNITO -> {
                    ServiceRouter.getService(IBaseUserPrivacyService::class.java).setPrivacyStatus(true, false)
                    LaunchManagerHolder.notifyPrivacyAgreed(true, true)
                    activity.onVisibilityChanged(true)
                }
                else -> activity.onVisibilityChanged(false)
            }
        }
    }

    /**
     * temp counts as unset when it is null or empty; isChanged is true exactly in that case, and
     * only then is the dialog shown. When a version is stored, the status is recorded using the
     * old-agree preference, and the activity continues without any UI.
     */
    private fun checkPrivacy() {
        val temp = PrefsHelper.getPrivacyAgreeVersion()
        val isChanged = temp.isNullOrEmpty()
        if (!isChanged) {
            ServiceRouter.getService(IBaseUserPrivacyService::class.java).setPrivacyStatus(false, PrefsHelper.isFromOldPrivacyAgree())
            onVisibilityChanged(true)
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                { showPrivacyDialogDelayed(this@SysPrivacyActivity) }, 300)
        }
    }

    /**
     * true clears the other activities and then calls StatementManager.jumpToOriginal. false trims
     * the whole app back to its root through the application context.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            ServiceRouter.getService(IAppService::class.java).clearActivities()
            StatementManager.jumpToOriginal(this)
        } else {
            (AppContextHolder.getInstance().getContext() as IApp).trimToRoot()
        }
    }

    /**
     * super.onBackPressed runs first. The app is then trimmed to its root only if any storage
     * permission is still missing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        VideoLogger.debug(TAG, "onBackPressed")
        if (!PermissionCompat.checkAllPermissionsGranted(this, PermissionCompat.getStoragePermissions())) {
            VideoLogger.debug(TAG, "onBackPressed, don't get permission, exitApp.")
            (AppContextHolder.getInstance().getContext() as IApp).trimToRoot()
        }
    }
}
