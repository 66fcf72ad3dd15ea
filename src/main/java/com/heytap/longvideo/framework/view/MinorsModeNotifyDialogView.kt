/*
 * Builds a bottom alert dialog about minors mode with an acknowledge button and a button that
 * opens the minors mode page. createDialog inflates the view and wires the dismiss and button
 * callbacks to the new dialog. For LifecycleOwner activities it queues the dialog through
 * DialogCommonLevelShowManager and otherwise shows it at once. Only the queued path schedules an
 * automatic dismiss after ten seconds. The companion holds shared state: one current dialog, one
 * main-thread handler and the settingClicked flag. A new dialog therefore takes over the previous
 * one's state.
 */
package com.heytap.longvideo.framework.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.heytap.longvideo.framework.R
import com.heytap.longvideo.framework.databinding.FilmMinorsModeNotifyDialogBinding
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.DialogMessage
import com.heytap.yoli.component.utils.ResourceUtils
import java.lang.ref.WeakReference

/**
 * 未成年人模式提示弹窗View
 */
class MinorsModeNotifyDialogView @JvmOverloads constructor(context: Context) :
    FrameLayout(context) {

    private val binding: FilmMinorsModeNotifyDialogBinding by lazy {
        FilmMinorsModeNotifyDialogBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
        setText()
    }

    private fun setText() {
        binding.apply {
            dialogTitle.text = ResourceUtils.getString(R.string.film_minors_mode_dialog_title)
            dialogMessage.text =
                ResourceUtils.getString(R.string.film_minors_mode_dialog_message)
            positiveButton.text = ResourceUtils.getString(R.string.film_know)
            settingButton.text = ResourceUtils.getString(R.string.film_minors_mode_setting)
        }
    }

    /**
     * 设置关闭回调
     */
    fun setOnDismissCallback(dialog: AlertDialog?, action: (Boolean) -> Unit) {
        // The flag is read at dismiss time, but the callback that createDialog passes ignores it.
        dialog?.setOnDismissListener {
            action(settingClicked)
        }
    }

    /**
     * 设置跳转设置按钮点击事件
     */
    fun setOnSettingClickListener(dialog: AlertDialog?, activity: Activity) {
        binding.settingButton.setOnClickListener {
            // The flag is set before navigating, so the auto-dismiss timer leaves the dialog alone
            // even if navigation fails.
            settingClicked = true
            val success = MinorsModeChecker.navigateToMinorsPage(activity)
            // When navigation fails, the dialog stays open for the user to close.
            if (success) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * 设置我知道了按钮点击事件
     */
    fun setOnPositiveClickListener(dialog: AlertDialog?) {
        binding.positiveButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        val DISMISS_DELAY_MILLIS = 10000L

        private val mainHandler = Handler(Looper.getMainLooper())
        private var currentDialog: AlertDialog? = null
        /**
         * Reset to false each time a new dialog is created.
         */
        private var settingClicked = false

        /**
         * 显示提示弹窗
         */
        fun createDialog(
            activity: Activity,
            action: () -> Unit
        ): AlertDialog? {
            // Resets state left by the previous dialog, the flag and any pending auto-dismiss, so
            // an old timer cannot close this dialog early.
            settingClicked = false
            mainHandler.removeCallbacksAndMessages(null)
            val dialogView = MinorsModeNotifyDialogView(activity)
            currentDialog = DialogHelper.Params()
                .setTheme(com.support.appcompat.R.style.COUIAlertDialog_Bottom)
                .setCustomView(dialogView)
                .build()
                .createAlertDialog(activity)?.apply {
                    // 关闭时回调
                    dialogView.setOnDismissCallback(this) {
                        action()
                        // Reports the dismissal to the same manager that queued the show.
                        DialogCommonLevelShowManager.onDismiss()
                    }
                    // 点击“我知道了”的事件
                    dialogView.setOnPositiveClickListener(this)
                    // 点击“设置”的事件
                    dialogView.setOnSettingClickListener(this, activity)
                }
            if (activity is LifecycleOwner) {
                // The show runs inside the message's lambda, which shows the dialog, arms the
                // auto-dismiss and returns true. A weak reference does not keep the activity from
                // being collected.
                DialogCommonLevelShowManager.sendDialogMessage(
                    DialogMessage(
                        WeakReference(activity), 10
                    ) {
                        currentDialog?.show()
                        mainHandler.postDelayed(
                            { dismissDialog() },
                            DISMISS_DELAY_MILLIS
                        )
                        true
                    }
                )
            } else {
                // Activities that are not LifecycleOwner show the dialog at once and get no
                // auto-dismiss timer.
                currentDialog?.show()
            }
            return currentDialog
        }

        /**
         * 关闭弹窗
         */
        fun dismissDialog() {
            // Dialogs that are already closed, or where settings was pressed, are skipped, so the
            // ten-second timer then does nothing.
            if (currentDialog?.isShowing == true && !settingClicked) {
                currentDialog?.dismiss()
            }
        }
    }
}
