/*
 * Shows a bottom sheet asking for all-files access and tracks it in one shared field. Only the
 * newest dialog is referenced, because any earlier one is dismissed before a new one is shown. The
 * positive button opens this app's all-files-access settings screen. The negative button, a back
 * press or an outside tap reports cancellation to the caller's listener. The dismiss listener
 * clears the field only for the dialog it still points to.
 */
package com.oplus.localvideo.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.oplus.localvideo.R

/**
 * 存储权限对话框管理器
 * 负责显示和管理存储权限申请对话框
 */
object StoragePermissionDialog {
    /**
     * Holds the dialog currently shown, or null once it has been dismissed through this object or
     * its own dismiss listener.
     */
    private var dialog: AlertDialog? = null

    /**
     * 检查是否有存储权限
     * @return true表示有权限，false表示没有权限
     */
    @JvmStatic
    fun hasStorageAccess(): Boolean {
        // Below Android 11 this always returns true, and only Android 11 and later ask
        // Environment.isExternalStorageManager().
        return if (ComponentUtils.isAndroid11OrLater()) {
            Environment.isExternalStorageManager()
        } else {
            true
        }
    }

    /**
     * 关闭权限对话框
     */
    @JvmStatic
    fun dismissPermissionDialog() {
        dialog?.dismiss()
        // Cleared here too, so a later dismiss listener finds no matching reference and changes
        // nothing.
        dialog = null
    }

    /**
     * 显示权限对话框
     * @param context 上下文
     * @param onCancelListener 取消回调
     */
    @JvmStatic
    fun showPermissionDialog(
        context: Context,
        onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        // 先关闭已存在的对话框
        dialog?.dismiss()

        val params = DialogHelper.Params().apply {
            setWindowGravity(Gravity.BOTTOM)
            setTitleRes(R.string.dialog_manage_storage_title)
            setMessageRes(R.string.dialog_manage_storage_message)
            // The positive path never calls onCancelListener, even when the settings screen cannot
            // be opened.
            setPositiveButtonRes(R.string.dialog_manage_storage_ok_button) { dialogInterface, which ->
                openAllFilesSettings(context, dialogInterface, which)
            }
            // A plain dismiss does not fire a dialog's cancel listener, so this path invokes
            // onCancelListener explicitly after dismissing.
            setNegativeButtonRes(R.string.dialog_manage_storage_cancel_button) { dialogInterface, which ->
                dismissAndCancel(onCancelListener, dialogInterface, which)
            }
            setOnDismissListener { dialogInterface ->
                clearDialogRef(dialogInterface)
            }
            // Covers cancellation by back press or outside touch, which do not pass through the
            // negative button.
            setOnCancelListener { dialogInterface ->
                notifyCancel(onCancelListener, dialogInterface)
            }
        }.build()

        // The reference is replaced by the new dialog; the old one was dismissed just above, and
        // its dismiss listener clears the field only while the field still holds that dialog.
        dialog = params.showDialog(context)

        // 设置按钮颜色
        dialog?.apply {
            // button1 and button2 are the platform ids for the positive and negative buttons. They
            // exist only once the dialog is shown, which is why the colors are set after
            // showDialog.
            findViewById<Button>(android.R.id.button1)?.apply {
                setTextColor(resources.getColor(R.color.small_window_theme_text, null))
            }
            findViewById<Button>(android.R.id.button2)?.apply {
                setTextColor(resources.getColor(R.color.small_window_theme_text, null))
            }
        }
    }


    private fun openAllFilesSettings(
        context: Context,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        try {
            val intent = Intent().apply {
                // The context may not be an activity, so a new task is requested for the settings
                // screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                data = Uri.parse("package:${context.packageName}")
            }
            context.startActivity(intent)
        } catch (_: Exception) {
            // Ignored
        }
        // Runs even when starting the settings screen throws, so the sheet always closes.
        dialogInterface.dismiss()
    }

    private fun dismissAndCancel(
        onCancelListener: DialogInterface.OnCancelListener?,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        dialogInterface.dismiss()
        onCancelListener?.onCancel(dialogInterface)
    }

    private fun clearDialogRef(dialogInterface: DialogInterface) {
        // The identity check keeps a late dismiss callback from an older dialog from clearing the
        // reference to a newer one.
        if (dialog === dialogInterface) {
            dialog = null
        }
    }

    private fun notifyCancel(
        onCancelListener: DialogInterface.OnCancelListener?,
        dialogInterface: DialogInterface
    ) {
        onCancelListener?.onCancel(dialogInterface)
    }
}
