/*
 * Keeps one slot per kind of minors-mode dialog and shows the one matching a type code passed to
 * showDialogByType. That method records the type, asks IMinorsService whether minors verification
 * is needed, builds the dialog through DialogFactory, and then pauses the global player if it
 * belongs to the activity. Two-button dialogs go in the primary slot and single-button bottom
 * dialogs in the secondary slot; showing either one first dismisses whatever is showing in both
 * slots. Button handlers save the minors setting, open app usage settings or navigate to local
 * video through TerminalInteractionUtils. onUIModeChange cancels each showing dialog and rebuilds
 * it on the root activity from the stored type or click handler.
 */
package com.heytap.longvideo.framework.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.AppContextHolder
import com.heytap.longvideo.framework.view.MinorsModeNotifyDialogView
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.strategynew.isPlayerViewInContext
import app.IApp
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.DialogFactory
import com.support.appcompat.R
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter

/**
 * 未成年人模式弹窗管理器
 *
 * 统一管理未成年人模式相关的弹窗展示,
 * 包括提示弹窗、设置弹窗、底部弹窗和通知弹窗。
 */
object MinorsDialogManager {

    private const val TAG = "MinorsDialogManager"

    /** 弹窗类型：未成年人保护模式提示弹窗 - 适用于未开启未成年人模式 */
    const val DIALOG_TYPE_0 = 0

    /** 弹窗类型：未成年人保护模式提示弹窗 - 适用于已开启未成年人模式 */
    const val DIALOG_TYPE_1 = 1

    /** 弹窗类型：抖音账号未成年人保护模式提示弹窗 */
    const val DIALOG_TYPE_2 = 2

    /** 弹窗类型：未成年人模式通知弹窗 */
    const val DIALOG_TYPE_3 = 3

    /** 弹窗类型：未成年人模式设置弹窗 */
    const val DIALOG_TYPE_4 = 4

    /** 弹窗类型：离开播放页提示 */
    const val DIALOG_TYPE_5 = 5

    /** 弹窗类型：关闭特定视频时弹窗 */
    const val DIALOG_TYPE_6 = 6

    /** 弹窗类型：底部弹窗 */
    const val DIALOG_TYPE_7 = 7

    /**
     * Holds the two-button dialog built by showDialogWithOptions, used for types 0, 1, 2 and 6;
     * dismissing it keeps the reference, so callers check isShowing rather than null.
     */
    private var primaryDialog: AlertDialog? = null
    /**
     * Holds the single-button bottom dialog built by showBottomAlertDialog for types 5 and 7; like
     * the other slots it is only cleared to null by rebuildDialogs.
     */
    private var secondaryDialog: AlertDialog? = null
    /**
     * Holds the type 3 notify dialog; showNotifyDialog refuses to replace it while it is showing.
     */
    private var notifyDialog: AlertDialog? = null
    /**
     * Holds the type 4 settings dialog; nothing stops a second call from replacing a showing one
     * without dismissing it.
     */
    private var minorsSettingDialog: AlertDialog? = null

    // 当前显示的弹窗类型
    private var currentDialogType: Int = -1

    // 一级弹窗的类型
    private var primaryDialogType: Int = -1

    // 通知弹窗打开按钮点击事件
    private var notifyPosClicker: () -> Unit = {}

    /**
     * 恢复视频播放
     *
     * @param activity 当前页面的 FragmentActivity 实例
     */
    private fun resumeVideo(activity: Activity) {
        // Acts only when the shared player panel's view lives in this activity, so a dialog on one
        // page never controls a player on another.
        if (isPlayerViewInContext(PlayControlPanel.globalBizPlayControlPanel, activity)) {
            PlayControlPanel.globalBizPlayControlPanel.resume()
        }
    }

    /**
     * 暂停视频播放
     *
     * @param activity 当前页面的 FragmentActivity 实例
     */
    private fun pauseVideo(activity: Activity) {
        // Same activity check as resumeVideo; with no matching player view this call does nothing.
        if (isPlayerViewInContext(PlayControlPanel.globalBizPlayControlPanel, activity)) {
            PlayControlPanel.globalBizPlayControlPanel.pause()
        }
    }

    /**
     * 重新构建正在显示的弹窗（用于 UI 模式切换）
     *
     * @param activity FragmentActivity 实例
     */
    private fun rebuildDialogs(activity: Activity) {
        // A notify dialog that is showing is rebuilt with the click handler the first one got.
        notifyDialog?.let {
            // Only a dialog that is still on screen is rebuilt; a dismissed one keeps its
            // reference but is skipped.
            if (it.isShowing) {
                it.cancel()
                notifyDialog = null
                showNotifyDialog(activity, notifyPosClicker)
            }
        }

        // The primary dialog is rebuilt from the type it was shown with, and the secondary dialog
        // from currentDialogType, which holds only the most recent type; a later showDialogByType
        // call also dismisses any showing primary dialog.
        primaryDialog?.let {
            if (it.isShowing) {
                it.cancel()
                primaryDialog = null
                // For types 0, 1 and 2 the minors state is checked again, so the rebuilt dialog
                // may not appear if that state changed. This call also overwrites
                // currentDialogType with primaryDialogType before the secondary slot is checked
                // below.
                showDialogByType(primaryDialogType, activity)
            }
        }

        // The settings dialog has no type to replay, so it is rebuilt directly with its fixed
        // texts.
        minorsSettingDialog?.let {
            if (it.isShowing) {
                it.cancel()
                minorsSettingDialog = null
                showMinorsSettingDialog(activity)
            }
        }

        secondaryDialog?.let {
            if (it.isShowing) {
                it.cancel()
                secondaryDialog = null
                showDialogByType(currentDialogType, activity)
            }
        }
    }

    fun onUIModeChange() {
        // The application context is cast to IApp to reach its root activity; if there is no root
        // activity, no dialog is rebuilt.
        val activity = (AppContextHolder.getInstance().appContext as IApp).rootActivity
        activity?.let {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onUIModeChange activity: $it")
            }
            rebuildDialogs(it)
        }
    }

    /**
     * 显示未成年人模式通知弹窗
     *
     * @param activity   FragmentActivity 实例
     * @param posClicker 打开按钮点击事件
     */
    private fun showNotifyDialog(
        activity: Activity,
        posClicker: () -> Unit
    ) {
        // An already showing notify dialog wins, so a second request, and its click handler, is
        // dropped.
        notifyDialog?.let {
            if (it.isShowing) return
        }

        // Stored so rebuildDialogs can recreate the dialog with the same open action.
        notifyPosClicker = posClicker
        notifyDialog = MinorsModeNotifyDialogView.createDialog(activity, posClicker)
    }

    /**
     * 显示未成年人模式设置弹窗
     *
     * @param context Activity 上下文实例
     */
    private fun showMinorsSettingDialog(context: Context) {
        minorsSettingDialog = DialogFactory.Params().apply {
            titleRes = R.string.setting_minors_mode_tip
            messageRes = R.string.setting_minor_mode_specific_app_tip_message
            theme = R.style.COUIAlertDialog_Bottom
            // The dismiss-text button only closes the dialog.
            setNegativeButton(R.string.setting_minors_mode_tip_dismiss_btn_text) { dialog, _ ->
                dialog.dismiss()
            }
            // The confirm-text button goes through onCancelClick, which opens app usage settings
            // before closing.
            setPositiveButton(R.string.setting_minors_mode_tip_confirm_btn_text) { dialog, _ ->
                onCancelClick(dialog)
            }
        }.build().showDialog(context)
    }

    /**
     * 显示底部弹窗（仅带确定按钮）
     *
     * @param fragmentActivity FragmentActivity 实例
     * @param type 弹窗类型
     * @param @StringRes titleResId 标题
     * @param @StringRes messageResId 消息
     * @param @StringRes okButtonResId 确定按钮文字
     */
    private fun showBottomAlertDialog(
        fragmentActivity: Activity,
        type: Int,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes okButtonResId: Int
    ) {
        // Both slots are cleared first, so at most one of the primary and secondary dialogs is
        // visible after this call.
        if (isPrimaryDialogShowing) {
            primaryDialog?.dismiss()
        }
        if (isSecondaryDialogShowing) {
            secondaryDialog?.dismiss()
        }
        // primaryDialogType is not touched here, so a rebuild replays this dialog from
        // currentDialogType instead.
        secondaryDialog = DialogFactory.Params().apply {
            titleRes = titleResId
            messageRes = messageResId
            theme = R.style.COUIAlertDialog_Bottom
            // Outside taps do not close the dialog, and the key listener below claims the back key
            // down event, so the confirm button is the way out.
            isCanceledOnTouchOutside = false
            setOnKeyListener { _, keyCode, event -> isBackKeyPressed(keyCode, event) }
            setPositiveButton(okButtonResId) { _, _ ->
                onBottomDialogConfirm(type, fragmentActivity)
            }
        }.build().showDialog(fragmentActivity)
    }

    /**
     * 处理底部弹窗确认按钮
     *
     * @param type 弹窗类型
     * @param fragmentActivity FragmentActivity 实例
     */
    private fun onBottomDialogConfirm(
        type: Int,
        fragmentActivity: Activity
    ) {
        // The throttle's last-click time is cleared before the navigation call.
        ClickThrottle.resetLastClickTime()
        TerminalInteractionUtils.navigateToLocalVideo(type, fragmentActivity)
    }

    /**
     * True only for the down action of the back key; every other key or action gives false.
     */
    private fun isBackKeyPressed(keyCode: Int, event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * 显示双按钮弹窗
     *
     * @param fragmentActivity FragmentActivity 实例
     * @param type 弹窗类型
     * @param @StringRes titleResId 标题文字
     * @param @StringRes messageResId 消息文字
     * @param @StringRes okButtonResId 确定按钮文字
     * @param needCancelButton 是否需要取消按钮
     */
    private fun showDialogWithOptions(
        fragmentActivity: Activity,
        type: Int,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes okButtonResId: Int,
        needCancelButton: Boolean
    ) {
        // Same clearing of both slots as the bottom dialog, keeping only one of them visible.
        if (isPrimaryDialogShowing) {
            primaryDialog?.dismiss()
        }
        if (isSecondaryDialogShowing) {
            secondaryDialog?.dismiss()
        }
        // Remembered so rebuildDialogs can show the same kind of dialog again.
        primaryDialogType = type
        primaryDialog = DialogFactory.Params().apply {
            titleRes = titleResId
            messageRes = messageResId
            theme = R.style.COUIAlertDialog_Bottom
            isCanceledOnTouchOutside = false
            if (needCancelButton){
                // Given no listener here; the listener set on the button after showing takes its
                // place.
                setNegativeButton(R.string.setting_minors_mode_tip_confirm_btn_text, null)
            }
            setOnKeyListener { _, keyCode, event -> isOptionsBackKeyPressed(keyCode, event) }
            setPositiveButton(okButtonResId) { _, _ ->
                onConfirmWithSetting(type, fragmentActivity)
            }
        }.build().showDialog(fragmentActivity).apply {
            // Runs on the dialog returned by showDialog, which may be null. A listener set
            // directly on the button replaces the one AlertDialog installs, so a click opens app
            // usage settings and leaves the dialog open.
            val negBtn = this?.getButton(AlertDialog.BUTTON_NEGATIVE)
            negBtn?.setOnClickListener { view ->
                onNegativeButtonClick(
                    view
                )
            }
        }
    }

    private fun isOptionsBackKeyPressed(keyCode: Int, event: KeyEvent): Boolean =
        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK

    private fun onNegativeButtonClick(
        view: View,
    ) {
        TerminalInteractionUtils.openAppUsageSettings()
    }

    /**
     * 通知未成年人模式状态变化
     *
     * @param type 弹窗类型
     */
    private fun notifyMinorsSettingChanged(type: Int) {
        // Type 6 clears the close-tips-shown flag and saves the mode as a user setting; type 2
        // only saves; every other type changes nothing.
        if (type == DIALOG_TYPE_6) {
            PrefsHelper.setMinorsModeCloseTipsShown(false)
            ServiceRouter
                .getService(IMinorsService::class.java)
                .saveMinorsMode("userSetting")
        }
        if (type == DIALOG_TYPE_2) {
            ServiceRouter
                .getService(IMinorsService::class.java)
                .saveMinorsMode("userSetting")
        }
    }

    /**
     * 处理带设置的确认按钮点击
     *
     * @param type 弹窗类型
     * @param fragmentActivity FragmentActivity 实例
     */
    private fun onConfirmWithSetting(
        type: Int,
        fragmentActivity: Activity
    ) {
        // The setting is saved before navigating, so the next page sees the updated minors mode.
        notifyMinorsSettingChanged(type)
        ClickThrottle.resetLastClickTime()
        TerminalInteractionUtils.navigateToLocalVideo(type, fragmentActivity)
    }

    /**
     * 处理取消按钮点击
     *
     * @param dialog 弹窗实例
     */
    private fun onCancelClick(dialog: DialogInterface) {
        ClickThrottle.resetLastClickTime()
        TerminalInteractionUtils.openAppUsageSettings()
        dialog.dismiss()
    }

    /**
     * 显示弹窗
     *
     * @param type             弹窗类型
     * @param fragmentActivity FragmentActivity 实例，用于显示弹窗
     */
    fun showDialogByType(
        type: Int,
        fragmentActivity: Activity,
        dismissCallback: () -> Unit = {}
    ) {
        // Set before the checks below, so it changes even when no dialog ends up shown.
        currentDialogType = type
        // The result decides whether types 0, 1 and 2 are shown at all; the other types ignore it.
        val isMinorsEnabled = ServiceRouter.getService(IMinorsService::class.java).needsMinorsVerify(fragmentActivity)
        when (type) {
            // The early returns in types 0, 1 and 2 leave the whole method, so the player is not
            // paused when nothing is shown.
            DIALOG_TYPE_0 -> {
                // 如果未成年人模式已开启，返回不处理
                if (isMinorsEnabled) return
                showDialogWithOptions(
                    fragmentActivity,
                    type,
                    R.string.protect_section_minors_mode_title_close, // 标题文案
                    R.string.protect_section_minors_mode_message_close, // 消息文案
                    R.string.minors_mode_tip_confirm_dismiss, // 按钮文案
                    needCancelButton = true
                )
            }

            DIALOG_TYPE_1 -> {
                // 如果未成年人模式未开启，返回不处理
                if (!isMinorsEnabled) return
                showDialogWithOptions(
                    fragmentActivity,
                    type,
                    R.string.protect_section_minors_mode_title_open, // 标题文案
                    R.string.protect_section_minors_mode_message_open, // 消息文案
                    R.string.setting_minors_mode_tip_dismiss_btn_text, // 按钮文案
                    needCancelButton = false
                )
            }

            DIALOG_TYPE_2 -> {
                // 如果未成年人模式已开启，返回不处理
                if (isMinorsEnabled) return
                showDialogWithOptions(
                    fragmentActivity,
                    type,
                    R.string.tip_minors_mode_under_douyin_title, // 标题文案
                    R.string.tip_minors_mode_under_douyin_content1_video, // 消息文案
                    R.string.setting_minors_mode_tip_dismiss_btn_text, // 按钮文案
                    needCancelButton = false
                )
            }

            // dismissCallback is used only here, as the notify dialog's open button action; other
            // types ignore it.
            DIALOG_TYPE_3 -> {
                showNotifyDialog(fragmentActivity, dismissCallback)
            }

            DIALOG_TYPE_4 -> {
                showMinorsSettingDialog(fragmentActivity)
            }

            DIALOG_TYPE_5 -> {
                // 离开播放页提示
                showBottomAlertDialog(
                    fragmentActivity,
                    type,
                    R.string.video_detail_douyin_minors_notify_title, // 标题文案
                    R.string.video_detail_douyin_minors_notify, // 消息文案
                    R.string.minors_mode_tip_confirm_dismiss // 关闭按钮文案
                )
            }

            DIALOG_TYPE_6 -> {
                // 关闭特定视频时弹窗
                showDialogWithOptions(
                    fragmentActivity,
                    type,
                    R.string.protect_section_minors_mode_title_open, // 标题文案
                    R.string.minor_mode_close_tip_message
                    , // 消息文案
                    R.string.setting_minors_mode_tip_dismiss_btn_text, // 按钮文案
                    needCancelButton = false
                )
            }
            // Any type outside 0 to 7 matches no branch, shows nothing, yet still pauses the
            // player below.
            DIALOG_TYPE_7-> {
                showBottomAlertDialog(
                    fragmentActivity,
                    type,
                    R.string.tip_minors_mode_under_copyright_title, // 标题文案
                    R.string.tip_minors_mode_under_copyright_content1_video, // 消息文案
                    R.string.minors_mode_tip_confirm_dismiss // 关闭按钮文案
                )
            }
        }
        // 弹弹窗时暂停播放
        pauseVideo(fragmentActivity)
    }

    /**
     * False both when the slot is empty and when its dialog was dismissed.
     */
    val isPrimaryDialogShowing
        get() = primaryDialog?.isShowing == true

    private val isSecondaryDialogShowing
        get() = secondaryDialog?.isShowing == true

    /**
     * Counts only the primary and secondary slots; the notify and settings dialogs are not
     * considered.
     */
    fun isAnyDialogShowing() = isSecondaryDialogShowing || isPrimaryDialogShowing

    /**
     * 关闭二级弹窗
     */
    fun dismissSecondaryDialog() {
        // Leaves the reference in place; isSecondaryDialogShowing reports false afterwards.
        secondaryDialog?.dismiss()
    }

    /**
     * 关闭一级弹窗
     */
    fun dismissPrimaryDialog() {
        primaryDialog?.dismiss()
    }

}
