package com.heytap.yoli.component.utils.deleteInfo

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog

/**
 * The confirmation dialog of the delete actions (history, collections, downloads, local videos):
 * the title and message of a [DeleteDialogContentBean], a red delete button and a cancel button.
 * Each create/show call builds the dialog, shows it and keeps it so that [dismiss] can close it.
 */
class DeleteDialogHelper {

    private var dialog: AlertDialog? = null

    private fun colored(text: String, color: Int): CharSequence =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, 0) }

    /**
     * Shows the dialog. [onDelete] runs when delete is chosen, [onCancel] on cancel, and [onClose]
     * whenever the dialog is closed without either (back key, touch outside).
     */
    fun createDialog(
        context: Context,
        contentBean: DeleteDialogContentBean,
        onClose: () -> Unit = {},
        onDelete: (DialogInterface, Int) -> Unit = { _, _ -> },
        onCancel: (DialogInterface, Int) -> Unit = { _, _ -> }
    ): AlertDialog {
        dismiss()
        val builder = AlertDialog.Builder(context)
        if (contentBean.title.isNotEmpty()) {
            builder.setTitle(contentBean.title)
        }
        if (contentBean.message.isNotEmpty()) {
            builder.setMessage(contentBean.message)
        }
        builder.setPositiveButton(colored(contentBean.neutralText, contentBean.neutralColor)) { d, which -> onDelete(d, which) }
        builder.setNegativeButton(colored(contentBean.negativeText, contentBean.negativeColor)) { d, which -> onCancel(d, which) }
        builder.setOnCancelListener { onClose() }
        val created = builder.create()
        dialog = created
        created.show()
        return created
    }

    /** Shows the dialog; [positiveListener] deletes, [negativeListener] cancels. */
    fun show(
        context: Context,
        contentBean: DeleteDialogContentBean,
        positiveListener: (DialogInterface, Int) -> Unit = { _, _ -> },
        negativeListener: (DialogInterface, Int) -> Unit = { _, _ -> }
    ): AlertDialog = createDialog(context, contentBean, onDelete = positiveListener, onCancel = negativeListener)

    /** Shows the dialog; [neutralListener] runs on the (red) delete button. */
    fun createDeleteDialog(
        context: Context,
        contentBean: DeleteDialogContentBean,
        neutralListener: (DialogInterface, Int) -> Unit = { _, _ -> },
        negativeListener: (DialogInterface, Int) -> Unit = { _, _ -> }
    ): AlertDialog = createDialog(context, contentBean, onDelete = neutralListener, onCancel = negativeListener)

    /** Shows the dialog; [onConfirm] deletes, [onCancel] cancels. */
    fun showDeleteDialog(
        context: Context,
        bean: DeleteDialogContentBean,
        onConfirm: (DialogInterface, Int) -> Unit = { _, _ -> },
        onCancel: (DialogInterface, Int) -> Unit = { _, _ -> }
    ): AlertDialog = createDialog(context, bean, onDelete = onConfirm, onCancel = onCancel)

    /** Shows the dialog with a [DeleteDialogListener]. */
    fun show(context: Context, contentBean: DeleteDialogContentBean, listener: DeleteDialogListener): AlertDialog {
        val shown = createDialog(
            context, contentBean,
            onDelete = { d, which -> listener.onPositiveClick(d, which) },
            onCancel = { d, which -> listener.onNegativeClick(d, which) }
        )
        shown.setOnCancelListener { listener.onCancel(it) }
        return shown
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialog = null
    }

    fun dismissDialog() = dismiss()

    fun release() = dismiss()
}
