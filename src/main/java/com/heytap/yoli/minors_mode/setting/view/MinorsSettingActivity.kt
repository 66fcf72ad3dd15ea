/*
 * Hosts the minors-mode settings screen. It inflates a view-bound layout, embeds
 * MinorsSettingFragment once, and shows either the Open button with the protocol checkbox or the
 * Close button, depending on PrefsHelper.isMinorsModeState(). Both buttons end in onAgreeClick.
 * When the mode is on, it jumps straight to settings. Otherwise it checks the checkbox, the stored
 * age, the stored security answer and the login result, then either jumps or first shows a
 * confirmation dialog. Navigation goes through MinorsJumpProcessManager, which is added as a
 * lifecycle observer in onCreate and removed in onDestroy. The options menu offers Back and a
 * feedback entry.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.commoninterface.feedback.provide.connector.IFeedbackService
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.log.model.report.XLogReport
import com.heytap.yoli.minors_mode.setting.MinorsJumpProcessManager
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibMinorsSettingActivityBinding
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.toast2.ConfirmDialog
import app.toast2.DialogActionListener
import minors.MinorsModeStore

/**
 * Registers this activity under the router path so other modules can open it by path.
 */
@Route(path = "/mine_act_lib_yoli/minors")
class MinorsSettingActivity : BaseFlexibleActivity() {

    /**
     * Added as an observer of this activity's lifecycle in onCreate and removed in onDestroy.
     */
    val jumpProcessManager = MinorsJumpProcessManager()

    /**
     * 开启青少年模式的确认对话框
     */
    private var confirmDialog: ConfirmDialog? = null

    /**
     * First touched by setContentView in onCreate. NONE means no locking, so it must only be used
     * from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        YoliMineactlibMinorsSettingActivityBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Only builds the dialog, and only once. It never shows it; the caller does that. If
     * startSettingDialogChecked is already set, it returns early and confirmDialog may stay null,
     * in which case the caller's show call does nothing.
     */
    private fun showConfirmDialog() {
        if (MinorsModeStore.startSettingDialogChecked) return
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog().apply {
                configure(
                    this@MinorsSettingActivity,
                    title = ResourceUtils.getString(R.string.minors_mode_has_been_opened),
                    message = ResourceUtils.getString(R.string.minors_mode_has_open_dialog_content),
                    negative = ResourceUtils.getString(R.string.cancel),
                    checkContent = ResourceUtils.getString(R.string.minors_mode_dialog_open_tips_7days)
                )
                // Both buttons dismiss the dialog interface and the ConfirmDialog itself. Only the
                // positive button goes on to the jump.
                setListener(object : DialogActionListener {
                    override fun onPositiveClick(dialogInterface: DialogInterface?) {
                        dialogInterface?.dismiss()
                        this@apply.dismiss()
                        //点击确定立即跳转至密保界面
                        jumpProcessManager.jumpToSetting(this@MinorsSettingActivity, true, openType = 1)
                    }

                    override fun onNegativeClick(dialogInterface: DialogInterface?, which: Int) {
                        dialogInterface?.dismiss()
                        this@apply.dismiss()
                    }
                })
            }

        }
    }

    private var feedbackMenuItem: MenuItem? = null
    private var toolbar: COUIToolbar? = null

    private fun initToolbar() {
        toolbar = binding.root.findViewById(com.support.appcompat.R.id.toolbar);
        StatusBarUtils.setupToolbar(this, binding.minorsRootView, R.string.minors_setting)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * 点击: 打开青少年模式按钮
     *
     * @param ignore View 默认是当前的VIew
     */
    private fun onOpenClick(ignore: View) {
        //防重处理,两次点击间隔不低于500ms
        if (ClickThrottle.isRepeatWithin(500L)) return
        // Only taps that pass the throttle reach the shared validation and jump logic.
        onAgreeClick()

    }

    private fun onProtocolClick(ignore: View) {
        ServiceRouter
            .getService(
                IUserProfileServiceProvider::class.java
            )
            .jumpToUserPrivacyActivity(
                this,
                2
            )
    }

    /**
     * 跳转到设置界面
     */
    private fun onAgreeClick() {
        // Decision order when the mode is off: an unchecked checkbox shows a toast; otherwise an
        // empty age shows a toast; otherwise an empty answer shows a toast; otherwise a false
        // login result does nothing here. A true result either shows the confirmation dialog and
        // stops, or jumps directly if the dialog was already acknowledged.
        if (PrefsHelper.isMinorsModeState()) {
            jumpProcessManager.jumpToSetting(
                this@MinorsSettingActivity, true, openType = JUMP_TYPE_SETTING
            )
        } else {
            if (binding.checkBox.isChecked) {
                val store = MinorsModeStore
                val age = store.age
                if (age.isNullOrEmpty()) {
                    // 年龄为空，提示去填写
                    showToast(ResourceUtils.getString(R.string.minors_mode_input_age))
                } else {
                    //密保问题和答案必填
                    val answer = store.secretSecurityAnswer
                    if (answer.isNullOrEmpty()) {
                        showToast(ResourceUtils.getString(R.string.minors_mode_input_answer_for_secret_security_question))
                    } else if (ServiceRouter.getService(IUniformLoginService::class.java).handleLoginResult(
                            this,
                            SourcePageInfo()
                        )
                    ) {
                        // The dialog is skipped once startSettingDialogChecked is true.
                        if (!store.startSettingDialogChecked) {
                            showConfirmDialog()
                            //提交
                            confirmDialog?.show(DIALOG_STEP_SUBMIT)
                            // Stops here so the jump only happens from the dialog's positive
                            // button.
                            return
                        }
                        //已经登陆-直接跳转
                        jumpProcessManager.jumpToSetting(
                            this@MinorsSettingActivity, true, openType = 1
                        )
                    }
                }
            } else {
                showToast(ResourceUtils.getString(R.string.minors_mode_checkbox_check_want_to_open))
            }
        }
    }

    private fun initFragment() {
        // A fragment restored after recreation is already in the container, so this check keeps a
        // second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            //显示 密保设置界面
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container_view, MinorsSettingFragment())
                .commit()
        }
    }

    /**
     * Exactly one of the two buttons is visible. Close and the protocol row are mutually
     * exclusive, because both follow the same minors-mode flag.
     */
    private fun initView() {
        //关闭青少年模式按钮
        binding.btnClose.apply {
            if (PrefsHelper.isMinorsModeState()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        //打开青少年模式按钮
        binding.btnOpen.apply {
            if (!PrefsHelper.isMinorsModeState()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        //用户协议勾选框
        binding.llReadProtocol.apply {
            if (!PrefsHelper.isMinorsModeState()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        //勾选框点击事件和跳转协议点击事件
        binding.apply {
            btnOpen.setOnClickListener { onOpenClick(it) }
            btnClose.setOnClickListener { onCloseClick(it) }
            tvProtocol.setOnClickListener { onProtocolClick(it) }
        }

    }

    override fun trackPageID(): String { return "minorsModeSetting" }

    /**
     * setContentView must run before initView and initToolbar, because both read views from the
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initToolbar()
        initFragment()
        lifecycle.addObserver(jumpProcessManager)
        ImmersiveUtils.applyImmersiveDefault(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.minors_settings_menu_setting, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(jumpProcessManager)
    }

    /**
     * Returns false even after handling Back or feedback.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            //后退
            android.R.id.home -> {
                finish()
            }
            //意见反馈
            R.id.menu_more -> {
                // Opens the feedback centre, starts a log upload with a callback, then opens
                // feedback with a source value, in that order.
                ServiceRouter.getService(IFeedbackService::class.java).openFeedbackCenter(
                    this
                )
                ServiceRouter.getService(IFeedbackService::class.java)
                    .uploadFeedbackLogs(this, FeedbackUploadListener())
                ServiceRouter.getService(IFeedbackService::class.java).openFeedbackWithSource(this, 2)
            }
        }
        //false表示MenuItem需要继续执行
        return false
    }

    /**
     * Uploads the local log for feedback only when the service reports a successful upload.
     */
    class FeedbackUploadListener : IFeedbackService.UploadCallback {
        override fun onUploaded(result: Boolean) {
            if (result) XLogReport.uploadXlogForFeedback()
        }
    }

    /**
     * Keeps a reference to the feedback item each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        feedbackMenuItem = menu.findItem(R.id.menu_more)
        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * Unlike Open, this path has no click throttle. Because Close is only visible while the mode
     * is on, it always takes the first branch of onAgreeClick.
     */
    private fun onCloseClick(ignore: View) {
        onAgreeClick()
    }

    private fun showToast(msg: String) {
        ToastUtils.showToast(this, msg, false)
    }

    companion object {
        private const val TAG = "MinorsSettingActivity"

        // 跳转类型：从设置进入
        private const val JUMP_TYPE_SETTING = 2

        // 对话框提交步骤
        private const val DIALOG_STEP_SUBMIT = 5
    }
}
