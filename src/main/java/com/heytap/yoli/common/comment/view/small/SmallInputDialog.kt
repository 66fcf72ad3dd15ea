/*
 * A compact comment input dialog. It inflates its own layout and registers the edit text and input
 * container with the inherited controller before the base class sets up its listeners. When the
 * edit text is a YoliAppCompatEditText, the keyboard's send action clicks the controller's send
 * button if that button is enabled. Hiding the keyboard dismisses the dialog, and the dismiss
 * listener then reports this to the controller.
 */
package com.heytap.yoli.common.comment.view.small

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.heytap.unified.comment.interaction.view.dialog.InputDialog
import com.heytap.yoli.common.comment.view.YoliAppCompatEditText

class SmallInputDialog(mContext: Context, themeResId: Int, lifecycleOwner: LifecycleOwner) : InputDialog(mContext, themeResId, lifecycleOwner),
    YoliAppCompatEditText.KeyboardHideListener {
    override fun initListeners() {
        // The content view must be set first, or the findViewById calls below would find nothing.
        setContentView(R.layout.unified_comment_dlg_input_small)
        controller.setInputEditText(findViewById(R.id.comment_add_comment_et))
        setOnDismissListener { dialog: DialogInterface ->
            controller.onDialogDismiss()
        }
        val mInputEditText = controller.getInputEditText()
        if (mInputEditText is YoliAppCompatEditText) {
            mInputEditText.setOnkeyBoardHideListener(this)
            mInputEditText.setOnEditorActionListener { _: TextView?, id: Int, _: KeyEvent? ->
                if (id == EditorInfo.IME_ACTION_SEND) {
                    val mUnifiedCommentSendBtn = controller.getSendButton()
                    // Checking isEnabled keeps the IME send key from sending when the button
                    // itself would not allow it.
                    if (mUnifiedCommentSendBtn != null && mUnifiedCommentSendBtn.isEnabled) {
                        controller.getSendButton()?.performClick()
                    }
                }
                // Returning false leaves the editor action unconsumed, even after a send click.
                false
            }
        }
        controller.setInputContainer(findViewById(R.id.comment_dialog_input_container))
        // The base setup runs last, after the views are registered with the controller.
        super.initListeners()
    }

    /**
     * Dismissing fires the listener set above, so controller.onDialogDismiss() also runs.
     */
    override fun onKeyboardHide() {
        dismiss()
    }
}
