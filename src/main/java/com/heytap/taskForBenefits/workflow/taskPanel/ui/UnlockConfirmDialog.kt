/*
 * Shows one bottom-style confirmation dialog through DialogHelper and tracks it in a single shared
 * field. show will not open a second dialog while one is visible, and it wires the two buttons to
 * the private handlers. The field is cleared when the dialog is dismissed or when the lifecycle
 * hosting it is destroyed. dismiss closes whichever dialog is tracked at the time.
 */
package com.heytap.taskForBenefits.workflow.taskPanel.ui

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.yoli.component.utils.DialogHelper
import com.support.appcompat.R

object UnlockConfirmDialog {

    /**
     * Shared by all callers of this object. It is non-null only between a successful show and that
     * dialog's dismissal or its owner's destruction.
     */
    private var currentDialog: AlertDialog? = null

    fun show(
        context: Context,
        block: () -> Unit
    ) {
        // 如果已经有实例存在，则不进行继续执行
        if (currentDialog?.isShowing == true) return
        val params = DialogHelper.Params()
        params.setTitleRes(R.string.coupon_is_in_use_dialog_title)
        params.setMessageRes(R.string.use_coupon_success_tip)
        params.setTheme(com.support.appcompat.R.style.COUIAlertDialog_Bottom)
        with(params) {
            // The positive button only dismisses. The negative button takes the path that marks
            // unlocking confirmed and runs block.
            setPositiveButton(R.string.sure_txt, ::onCancelClick)
            setNegativeButton(R.string.view_episodes) { dialog, which -> onConfirmClick(block, dialog, which) }
        }
        // If showDialog returns null, the field stays null and no listeners are attached. The
        // identity checks stop a late callback from an older dialog from clearing a newer one.
        currentDialog = params.build().showDialog(context)?.also { dialog ->
            dialog.setOnDismissListener { if (currentDialog === dialog) currentDialog = null }
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    dialog.dismiss()
                    if (currentDialog === dialog) currentDialog = null
                }
            })
        }

    }

    private fun onConfirmClick(
       block: () -> Unit,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        // The panel flag is set before block runs. Dismissal comes last, and it also clears
        // currentDialog through the dismiss listener.
        TaskToUnlockEpisodePanel.setUnlockConfirmed(true)
        block()
        dialogInterface.dismiss()
    }

    private fun onCancelClick(
        dialogInterface: DialogInterface,
        which: Int
    ) {
        dialogInterface.dismiss()
    }


    fun dismiss(){
        currentDialog?.dismiss()
    }
}
