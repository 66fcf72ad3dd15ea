/*
 * Shows and tracks four non-cancelable playback alert dialogs for decoding errors, possible
 * decoding limits, an oversized URL and a low platform version, one field per kind. Each show
 * method skips work while its dialog is already showing, otherwise builds a new dialog through
 * showAlertDialog and stores it. showAlertDialog records the activity as the dialog's owner, and
 * cancelDialogsForActivity and refreshDialogsForActivity match on that owner to act only on that
 * activity's dialogs. hasVisibleDialog reports whether any stored dialog is currently on screen.
 */
package com.oplus.video.view

import com.oplus.video.R
import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.log4.YoliLog
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.utils.DialogHelper
import com.oplus.video.utils.setImmersiveMode

class DecodeUnsupportDialogHelper {

    // 解码能力不支持弹窗
    private var errorDialog: AlertDialog? = null

    // 解码能力可能不支持弹窗
    private var infoDialog: AlertDialog? = null

    // 播放Url链接过大，低版本不支持
    private var oversizeDialog: AlertDialog? = null

    // 低版本不支持
    private var lowVersionDialog: AlertDialog? = null

    /**
     * For each of the four fields, acts only when the stored dialog's owner is this activity: it
     * cancels the dialog if showing and clears the field even when the dialog is already hidden.
     * Dialogs owned by other activities stay untouched.
     */
    fun cancelDialogsForActivity(activity: Activity){
        errorDialog?.let {
            if (activity == it.ownerActivity) {
                if (it.isShowing) {
                    it.cancel()
                }
                errorDialog = null
            }
        }

        infoDialog?.let {
            if (activity == it.ownerActivity) {
                if (it.isShowing) {
                    it.cancel()
                }
                infoDialog = null
            }
        }

        oversizeDialog?.let {
            if (activity == it.ownerActivity) {
                if (it.isShowing) {
                    it.cancel()
                }
                oversizeDialog = null
            }
        }

        lowVersionDialog?.let {
            if (activity == it.ownerActivity) {
                if (it.isShowing) {
                    it.cancel()
                }
                lowVersionDialog = null
            }
        }
    }

    /**
     * The isShowing guard lets a repeat call reuse the visible dialog; a field holding a hidden
     * dialog is simply overwritten.
     */
    fun showErrorDecodeDialog(activity: Activity) {
        if (errorDialog?.isShowing == true) {
            return
        }

        YoliLog.debug(TAG, "createErrorDecodeUnSupportDialog: ")
        errorDialog = activity.showAlertDialog {
            setTitleRes(R.string.vdp_play_error_title)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The listener returns false, so the key still reaches default handling, but since the
            // dialog is not cancelable the back key only finishes the activity.
            setOnKeyListener { dialog, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        activity.finish()
                    }
                }
                return@setOnKeyListener false
            }
            setNegativeButtonRes(R.string.vdp_cast_dlg_end_cast_btn) { dialog, which ->
                activity.finish()
                errorDialog = null
            }
        }
    }

    /**
     * Unlike the error dialog, back cancels only this dialog, which setCancelable(false) would
     * otherwise block.
     */
    fun showInfoDecodeDialog(activity: Activity) {
        if (infoDialog?.isShowing == true) {
            return
        }

        YoliLog.debug(TAG, "createInfoDecodeUnSupportDialog: ")
        infoDialog = activity.showAlertDialog {
            setTitleRes(R.string.vdp_decode_unsupport_title)
            setMessageRes(R.string.vdp_decode_unsupport_message)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener { dialog, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        // The field still holds the cancelled dialog after this; the isShowing
                        // guard treats it as absent, so a later call builds a new one.
                        dialog.cancel()
                    }
                }
                return@setOnKeyListener false
            }

            setNegativeButtonRes(R.string.vdp_cast_dlg_end_cast_btn) { dialog, _ ->
                dialog.dismiss()
                infoDialog = null
            }
        }
    }

    /**
     * No key listener is set, so with setCancelable(false) the back key leaves this dialog open
     * and the button is the only way out.
     */
    fun showLowVersionDialog(activity: Activity) {

        if (lowVersionDialog?.isShowing == true) {
            return
        }

        YoliLog.debug(TAG, "createOnLowVersionUnSupportDialog: ")
        lowVersionDialog = activity.showAlertDialog {
            setTitleRes(R.string.vdp_text_unsupport_operation)
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            setNegativeButtonRes(R.string.vdp_cast_dlg_end_cast_btn) { dialog, _ ->
                dialog.dismiss()
                // Finishing here closes the activity with a fade transition instead of the default
                // one.
                activity.finish()
                activity.overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }
    }

    fun showOversizeDialog(activity: Activity) {
        if (oversizeDialog?.isShowing == true) {
            return
        }

        YoliLog.debug(TAG, "createOversizeDecodeUnSupportDialog: ")
        oversizeDialog = activity.showAlertDialog {
            setTitleRes(R.string.videos_url_too_long_title)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Closing finishes the activity without clearing the field.
            setNegativeButtonRes(R.string.videos_download_close) { _, _ ->
                activity.finish()
            }

            setPositiveButtonRes(R.string.videos_play_continue) { dialog, _ ->
                val controlPanel = PlayControlPanel.getInstance()
                controlPanel?.resume()
                dialog.dismiss()
                oversizeDialog = null
            }
        }
    }

    /**
     * Applies the caller's builder block to fresh DialogHelper.Params, creates the dialog for this
     * activity and shows it at once; returns null when createAlertDialog yields no dialog, which
     * leaves the caller's field null.
     */
    private fun Activity.showAlertDialog(init: DialogHelper.Params.() -> Unit) : AlertDialog? {

        return DialogHelper.Params().apply(init)
            .build()
            .createAlertDialog(this@showAlertDialog)?.apply {
                // The window stays non-focusable until it is shown; the show listener then applies
                // immersive mode before focus is allowed again.
                window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val onShowListener = DialogInterface.OnShowListener {
                    window?.setImmersiveMode()
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    // Each later system UI visibility change repeats the same sequence:
                    // non-focusable, immersive mode, focusable again.
                    window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
                        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        window?.setImmersiveMode()
                        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    }
                }
            setOnShowListener(onShowListener)
            // The owner set here is what cancelDialogsForActivity and refreshDialogsForActivity
            // compare against.
            ownerActivity = this@showAlertDialog
            show()
        }
    }

    /**
     * Dialogs that were cancelled but still sit in their field count as not visible.
     */
    fun hasVisibleDialog(): Boolean {
        return (errorDialog?.isShowing == true
                || infoDialog?.isShowing == true
                || oversizeDialog?.isShowing == true
                || lowVersionDialog?.isShowing == true)
    }

    /**
     * Rebuilds only dialogs that are both showing and owned by this activity; hidden ones are left
     * as they are. Cancelling and nulling first lets the show method's isShowing guard pass, so a
     * new dialog replaces the old.
     */
    fun refreshDialogsForActivity(activity: Activity){
        errorDialog?.let {
            if (activity == it.ownerActivity && it.isShowing) {
                it.cancel()
                errorDialog = null
                showErrorDecodeDialog(activity)
            }
        }

        infoDialog?.let {
            if (activity == it.ownerActivity && it.isShowing) {
                it.cancel()
                infoDialog = null
                showInfoDecodeDialog(activity)
            }
        }

        oversizeDialog?.let {
            if (activity == it.ownerActivity && it.isShowing) {
                it.cancel()
                oversizeDialog = null
                showOversizeDialog(activity)
            }
        }

        lowVersionDialog?.let {
            if (activity == it.ownerActivity && it.isShowing) {
                it.cancel()
                lowVersionDialog = null
                showLowVersionDialog(activity)
            }
        }
    }

    companion object {
        /**
         * Log tag used by every debug message in this helper.
         */
        const val TAG = "TBLCodeDialogHelper"
    }
}
