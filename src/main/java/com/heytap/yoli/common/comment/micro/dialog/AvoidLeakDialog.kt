/*
 * A Dialog that wraps every cancel, dismiss and show listener in its Weak* counterpart before
 * handing it to the base Dialog. It also keeps the unwrapped listener in a field of its own. A
 * null listener is wrapped the same way as a non-null one.
 */
package com.heytap.yoli.common.comment.micro.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import ui.dialog.WeakCancelListener
import ui.dialog.WeakDismissListener
import ui.dialog.WeakShowListener

/**
 * 改变 onCancelListener、OndismissListener、OnShowListener 的传递者
 */
class AvoidLeakDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
        Dialog(context, theme) {
    /**
     * These fields hold the unwrapped listeners for as long as the dialog lives. The base Dialog
     * receives only the wrappers.
     */
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null
    private var mOnCancelListener: DialogInterface.OnCancelListener? = null
    private var mOnShowListener: DialogInterface.OnShowListener? = null
    override fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?) {
        mOnCancelListener = onCancelListener
        // Each setter stores the raw listener first and then passes the wrapper to super, so later
        // calls replace both.
        super.setOnCancelListener(WeakCancelListener(onCancelListener))
    }

    override fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        mOnDismissListener = onDismissListener
        super.setOnDismissListener(WeakDismissListener(onDismissListener))
    }

    override fun setOnShowListener(onShowListener: DialogInterface.OnShowListener?) {
        mOnShowListener = onShowListener
        super.setOnShowListener(WeakShowListener(onShowListener))
    }
}
