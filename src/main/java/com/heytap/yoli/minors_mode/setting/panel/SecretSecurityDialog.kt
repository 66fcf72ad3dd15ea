/*
 * Shows a dialog that asks for the answer to the stored security question. A correct answer runs
 * resetPassword, clears the stored lock time and exception count, and closes the dialog. Each
 * wrong answer uses up one of five attempts. When none are left, a countdown lock starts that
 * blocks checking and shows the seconds remaining. The lock deadline in MinorsModeStore is checked
 * when the dialog opens, so a lock carries over between dialogs, and it is checked again on every
 * click.
 */
package com.heytap.yoli.minors_mode.setting.panel

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.transition.R

import app.minors.CountdownManager2
import minors.MinorsModeStore

import com.garberex.appcompat.edittext.COUIInputView
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ResourceUtils

class SecretSecurityDialog {

    private var inputView: COUIInputView? = null
    /**
     * Trace: the first wrong answer leaves 4 and shows that count. The fifth leaves 0, so the lock
     * starts instead of a hint.
     */
    private var remainingAttempts = 5
    private var dialog: AlertDialog? = null
    /**
     * Created on first use without synchronization, since it is only reached from dialog
     * callbacks.
     */
    private val lockUtils: CountdownManager2 by lazy(LazyThreadSafetyMode.NONE) {
        CountdownManager2()
    }

    private fun onPasswordFailed(inputView: COUIInputView) {
        if (remainingAttempts <= 0) {
            CountdownManager2.incrementSecondCount()
            startLock()
            return
        }
        inputView.showError(ResourceUtils.getFormattedString(R.string.minors_setting_child_mode_password_error_hint, remainingAttempts))
    }

    private fun setupDialog(activity:Activity,customDialog: AlertDialog, resetPassword:()->Unit) {
        // Runs after the dialog is shown, because the dialog's views can only be found once it is
        // on screen.
        val customView = customDialog.findViewById<FrameLayout>(R.id.custom)
        inputView = customView?.findViewById(R.id.input_view_answer)

        // resume a lock that is still running from an earlier dialog
        if (MinorsModeStore.secretSecurityLockTime > System.currentTimeMillis()) {
            startLock(MinorsModeStore.secretSecurityLockTime)
        }

        // The button gets its own click listener after showing, so a wrong answer does not close
        // the dialog; only the dismiss on a correct answer does.
        customDialog.findViewById<Button>(android.R.id.button1)
            ?.setOnClickListener {
                if (MinorsModeStore.secretSecurityLockTime > System.currentTimeMillis()) {
                    CountdownManager2.showLimitToast(activity)
                    return@setOnClickListener
                }
                // Empty input is ignored and does not use up an attempt.
                inputView?.let { input ->
                    if (!input.editText.text.isNullOrEmpty()
                        && MinorsModeStore.secretSecurityLockTime < System.currentTimeMillis()
                    ) {
                        // Exact, case-sensitive match against the stored answer.
                        if (input.editText.text.toString() == MinorsModeStore.secretSecurityAnswer) {
                            input.setEnableError(false)
                            input.showError("")
                            resetPassword()
                            MinorsModeStore.secretSecurityLockTime = 0
                            MinorsModeStore.secretSecurityExceptionCount = 0
                            customDialog.dismiss()
                        } else {
                            remainingAttempts--
                            input.setEnableError(true)
                            onPasswordFailed(input)
                        }
                    }
                }
            }
        val questionView = customView?.findViewById<TextView>(R.id.input_question)
        questionView?.text = MinorsModeStore.secretSecurityQuestion
    }

    /**
     * With no argument a new deadline comes from calculateSecondDeadline; passing the stored
     * deadline resumes a lock already running.
     */
    private fun startLock(time: Long = CountdownManager2.calculateSecondDeadline()) {
        inputView?.let {
            lockUtils.startCountdown(time,
                onTick = { remainingSeconds ->
                    it.setEnableError(true)
                    it.showError(
                        ResourceUtils.getFormattedString(
                            R.string.minors_setting_child_mode_password_locked_hint,
                            remainingSeconds
                        )
                    )
                },
                onFinish = {
                    remainingAttempts = 5
                    it.setEnableError(false)
                    it.showError("")
                    MinorsModeStore.secretSecurityLockTime = 0
                })
        }
    }

    /**
     * The reference is dropped even when the dialog was already hidden.
     */
    fun dismissDialog() {
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        dialog = null
    }

    fun show(activity: Activity, resetPassword:()->Unit): AlertDialog? {
        // Each newly shown dialog starts with the full five attempts.
        remainingAttempts = 5
        dialog = DialogHelper.Params()
            .setTheme(R.style.OPPOMinorsTheme_AlertDialog)
            .setTitle(ResourceUtils.getString(R.string.minors_setting_child_mode_vertify))
            .setPositiveButton(ResourceUtils.getString(R.string.minors_setting_vertify), null)
            .setNegativeButton(
                ResourceUtils.getString(R.string.cancel),
                { dialog, _ ->
                    dialog.dismiss()
                })
            .setOnDismissListener { dialog ->
                lockUtils.cancelCountdown()
                // Cancelling here stops ticks from writing errors into a view that is gone.
                this.dialog = null
            }
            .build()
            .showDialog(activity)

        // Wiring happens only after showDialog returns a dialog; if it returns null, nothing is
        // set up and null is returned.
        dialog?.apply {
            setupDialog(activity, this, resetPassword)
        }
        return dialog
    }
}
