/*
 * Shows one of two layouts depending on whether mode equals 1, and starts the
 * "/aldaTec/set_password" route to switch the mode on (type 1) or off (type 2). The mode comes
 * from the saved instance state when it holds the key, otherwise from the launching intent, and it
 * is saved again in onSaveInstanceState. The password page is started for a result with request
 * code MinorsModeConstants.getDefaultOpenState(), and onActivityResult reads the new mode from the
 * returned intent and redraws. Switching on requires checkBox to be ticked and, while
 * PrefsHelper.isYouthSettingDialogChecked() is false, a ConfirmDialog whose positive button leads
 * on to the password page. Both buttons are refused with a toast in multi-window mode, and their
 * width is reapplied on every configuration change.
 */
package com.heytap.yoli.youth_mode.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.utils.dp
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.plugin.mine.databinding.YoliMineAldatecYouthActivityBinding
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.toast2.ConfirmDialog
import app.toast2.DialogActionListener
import app.toast2.ToastHelper
import app.youth.TeenModeStats
import almetia.isFlexibleSuitable

@Route(path = "/aldaTec/info")
class AldaTecActivity : BaseFlexibleActivity() {

    /**
     * Built on first need by showOpenDialog, reused on later clicks, and dismissed and cleared in
     * onDestroy.
     */
    private var dialog: ConfirmDialog? = null
    /**
     * 1 means on; any other value, including the -1 used when the intent lacks the key, selects
     * the off layout.
     */
    private var mode = 0

    lateinit var mBinding: YoliMineAldatecYouthActivityBinding

    companion object {
        private const val SEPARATOR = " • "
        private const val CLICK_INTERVAL_MS = 500L
        private const val MAX_RETRY_COUNT = 5
    }

    /**
     * The width depends on isFlexibleSuitable, which can change with the configuration, so it is
     * recomputed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateButtonWidth()
    }

    override fun trackPageID(): String {
        return "4012"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // initViews prefers this saved value over the intent extra, so a recreated activity keeps
        // a mode set by onActivityResult.
        outState.putInt(MinorsModeConstants.OPEN_STATE_KEY, mode)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.let {
            it.dismiss()
            this.dialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(savedInstanceState)
    }

    private fun initViews(savedInstanceState: Bundle?) {
        mBinding = YoliMineAldatecYouthActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        ImmersiveUtils.applyImmersiveDefault(this)
        StatusBarUtils.setupToolbar(this, mBinding.containerLayout, 2131888908)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val currentActivity = this

        // The multi-window check runs before the throttle, so a click refused for multi-window
        // never reaches ClickThrottle.
        mBinding.btnOpen.setOnClickListener { view ->
            if (checkRestrictedAndToast(currentActivity)) {
                return@setOnClickListener
            }
            if (ClickThrottle.isWithinInterval(CLICK_INTERVAL_MS)) {
                return@setOnClickListener
            }
            handleOpenCheck()
        }

        mBinding.btnClose.let { StViewScaleUtils.attachScaleTouchListener(it, false) }
        mBinding.btnClose.setOnClickListener { view ->
            if (checkRestrictedAndToast(currentActivity)) {
                return@setOnClickListener
            }
            // Closing skips the checkbox and dialog and goes straight to the password page with
            // type 2.
            openPasswordPage(2)
        }

        mBinding.tvProtocol.setOnClickListener { view ->
            currentActivity.onProtocolClick(currentActivity, view)
        }

        // Example: recreated with the key saved as 1 gives 1 whatever the intent holds; a first
        // launch whose intent lacks the key gives -1.
        mode = if (savedInstanceState != null && savedInstanceState.containsKey(MinorsModeConstants.OPEN_STATE_KEY)) {
            savedInstanceState.getInt(MinorsModeConstants.OPEN_STATE_KEY, -1)
        } else {
            intent.getIntExtra(MinorsModeConstants.OPEN_STATE_KEY, -1)
        }

        // Both calls need mBinding inflated and mode assigned above, so they must stay after those
        // steps.
        updateButtonWidth()
        updateLayoutForMode()
    }

    private fun isModeOn(): Boolean {
        return mode == 1
    }

    private fun updateLayoutForMode() {
        if (isModeOn()) {
            mBinding.ivIcon.setImageResource(2131234413)
            mBinding.tvDescTitle.text = ResourceUtils.getString4(2131888867)
            mBinding.tvDescList1.text = ResourceUtils.getString4(2131888868)
            mBinding.llReadProtocol.visibility = View.GONE
            mBinding.btnOpen.visibility = View.GONE
            mBinding.btnClose.visibility = View.VISIBLE

            // With btnOpen gone, the description's bottom is anchored to the top of btnClose.
            val layoutParams = mBinding.slvDesc.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToTop = mBinding.btnClose.id
            mBinding.slvDesc.layoutParams = layoutParams
        } else {
            mBinding.ivIcon.setImageResource(2131234408)
            mBinding.tvDescTitle.text = ResourceUtils.getString4(2131888881)
            mBinding.tvDescList1.text = ResourceUtils.getString4(2131888866)

            mBinding.llReadProtocol.visibility = View.VISIBLE
            mBinding.btnOpen.visibility = View.VISIBLE
            mBinding.btnClose.visibility = View.GONE

            // With btnClose gone, the description is anchored above btnOpen again.
            val layoutParams = mBinding.slvDesc.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToTop = mBinding.btnOpen.id
            mBinding.slvDesc.layoutParams = layoutParams
            // Each return to the off layout, for example after closing via onActivityResult,
            // clears the checkbox so it must be ticked again.
            mBinding.checkBox.isChecked = false
        }
    }

    private fun updateButtonWidth() {
        if (BuildFlags.isDebug) {
            YoliLog.debug("BaseVideoActivity", "updateButtonSize: ${isFlexibleSuitable(this)}")
        }
        // 280dp when isFlexibleSuitable is true, otherwise 296dp; both buttons always get the same
        // width.
        val buttonWidth = if (isFlexibleSuitable(this)) 280.dp else 296.dp
        mBinding.btnOpen.layoutParams = (mBinding.btnOpen.layoutParams as ConstraintLayout.LayoutParams).apply { width = buttonWidth }
        mBinding.btnClose.layoutParams = (mBinding.btnClose.layoutParams as ConstraintLayout.LayoutParams).apply { width = buttonWidth }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the password page's request code with non-null data change mode; a
        // result with no data leaves it as it was.
        if (requestCode == MinorsModeConstants.getDefaultOpenState() && data != null) {
            mode = data.getIntExtra(
                MinorsModeConstants.OPEN_STATE_KEY,
                0
            )
            updateLayoutForMode()
        }
    }

    private fun showOpenDialog() {
        // When the preference is already set, no dialog is built; handleOpenCheck reaches here
        // only when it is not set.
        if (PrefsHelper.isYouthSettingDialogChecked()) {
            return
        }

        // The dialog is only built here; handleOpenCheck shows it right after this returns.
        if (dialog == null) {
            dialog = ConfirmDialog().apply {
                configure(
                    this@AldaTecActivity,
                    false,
                    false,
                    false,
                    ResourceUtils.getString4(2131888864),
                    ResourceUtils.getString4(2131888862),
                    ResourceUtils.getString4(2131888863),
                    ResourceUtils.getString4(2131888858)
                )
                setListener(
                    object : DialogActionListener {
                        // Dismisses both the passed interface and the ConfirmDialog itself before
                        // opening the password page with type 1.
                        override fun onPositiveClick(dialogInterface: DialogInterface?) {
                            dialogInterface?.dismiss()
                            dismiss()
                            openPasswordPage(1)
                        }

                        // Cancelling only dismisses the dialog; mode and the layout are unchanged.
                        override fun onNegativeClick(dialogInterface: DialogInterface?, which: Int) {
                            dialogInterface?.dismiss()
                            dismiss()
                        }
                    }
                )
            }
        }
    }

    private fun openPasswordPage(@MinorsModeConstants.MinorsOpenType type: Int) {
        // The request code matches the one onActivityResult checks, which is how the new mode
        // comes back.
        ARouter.getInstance().build("/aldaTec/set_password")
            .withInt(MinorsModeConstants.OPEN_TYPE_KEY, type)
            .navigation(this, MinorsModeConstants.getDefaultOpenState())

        // Reports "on" for type 1 and "off" for any other type, including 2 from btnClose.
        if (type == 1) {
            TeenModeStats.reportInstructionClick(this, "on")
        } else {
            TeenModeStats.reportInstructionClick(this, "off")
        }
    }

    /**
     * Returns true, after showing the toast, only in multi-window mode; both click listeners stop
     * on true.
     */
    private fun checkRestrictedAndToast(activity: Activity): Boolean {
        if (activity.isInMultiWindow()) {
            ToastUtils.showToast(
                activity,
                2131886931,
                false
            )
            return true
        }
        return false
    }

    /**
     * Three outcomes: unchecked shows a toast only; checked with the preference set opens the
     * password page directly; checked without it builds the dialog if needed and shows it with
     * MAX_RETRY_COUNT.
     */
    private fun handleOpenCheck() {
        if (mBinding.checkBox.isChecked) {
            if (PrefsHelper.isYouthSettingDialogChecked()) {
                openPasswordPage(1)
            } else {
                showOpenDialog()
                dialog?.show(MAX_RETRY_COUNT)
            }
        } else {
            ToastHelper.showResToast(this, 2131888898, 1)
        }
    }

    private fun onProtocolClick(activity: AldaTecActivity, view: View) {
        // Opens the privacy page through the IUserProfileServiceProvider service, passing 6.
        ServiceRouter.getService(IUserProfileServiceProvider::class.java)
            .jumpToUserPrivacyActivity(activity, 6)
    }
}
