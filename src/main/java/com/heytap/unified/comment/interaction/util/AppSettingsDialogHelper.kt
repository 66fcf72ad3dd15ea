/*
 * Shows a non-cancelable prompt with two buttons. The positive button opens the system
 * application-details settings page for the current app package; the negative button only
 * dismisses the dialog.
 */
package com.heytap.unified.comment.interaction.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

object AppSettingsDialogHelper {
    fun showAppSettingsDialog(context: Context, message: String){
        // Because setCancelable(false) is applied, a back press or an outside touch cannot close
        // this dialog; only one of its two buttons does.
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.unified_comment_dialog_tip_title))
            .setMessage(message)
                .setNegativeButton(R.string.unified_comment_dialog_btn_cancel
                ) { dialog, which -> dismissDialog(dialog, which) }
                .setCancelable(false)
            .setPositiveButton(context.getString(R.string.unified_comment_dialog_btn_setting),
                    DialogInterface.OnClickListener { dialog, which -> openAppSettings(context, dialog, which) })
            .create()
        dialog.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
    //打开APP设置界面
    private fun openAppSettings(context: Context, dialog: DialogInterface, which: Int) {
        val intent = Intent()
        // This flag lets startActivity work when context is not an Activity, for example an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
        dialog.dismiss()
    }
}
