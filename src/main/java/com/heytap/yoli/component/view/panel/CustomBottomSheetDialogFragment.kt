package com.heytap.yoli.component.view.panel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment

/**
 * The app's bottom sheet: shows a main panel ([setMainPanelFragment]) and adds what the pages
 * ask of it: closing on a touch outside, a plain dismiss callback. With [dismissOnRecreate], a
 * sheet restored after its page was recreated closes at once, since the panel it was built with
 * is gone.
 */
open class CustomBottomSheetDialogFragment @JvmOverloads constructor(
    private val dismissOnRecreate: Boolean = false
) : COUIBottomSheetDialogFragment() {

    private var finishOnTouchOutside = true
    private var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dismissOnRecreate && savedInstanceState != null && mainPanelFragment == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(finishOnTouchOutside)
        return dialog
    }

    /** Whether a touch outside the sheet closes it (default true). */
    fun setFinishOnTouchOutside(finish: Boolean) {
        finishOnTouchOutside = finish
        dialog?.setCanceledOnTouchOutside(finish)
    }

    /** [callback] runs once the sheet has been dismissed. */
    fun setOnDismissListener(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
