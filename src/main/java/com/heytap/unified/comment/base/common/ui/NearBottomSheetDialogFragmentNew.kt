/*
 * Supplies a bottom-sheet dialog fragment whose dialog is a NearBottomSheetDialogNew instead of
 * the one the parent class would build. onCreateDialog puts that dialog into the parent's private
 * field by reflection and passes on bottomSheetCallBack. It then gives the window a transparent
 * background and adds a logging slide and state callback. If reflection fails, the parent's own
 * dialog is used instead. onDestroyView notifies onDismissListener, and onDetach removes the
 * dialog's cancel and dismiss listeners.
 */
package com.heytap.unified.comment.base.common.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garberex.appcompat.panel.COUIBottomSheetBehavior
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.support.appcompat.R
import logging.Logger
import java.lang.reflect.Field

open class NearBottomSheetDialogFragmentNew : COUIBottomSheetDialogFragment() {
    /**
     * Read once in onCreateDialog and copied to the new dialog, so it must be set before the
     * dialog is created; later assignments do not reach an existing dialog.
     */
    var bottomSheetCallBack:NearBottomSheetDialogNew.BottomSheetCallBack ?= null

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initDialog(dialog: COUIBottomSheetDialog) {
        (dialog.window?.run {
            // Guarded on activity so that requireActivity cannot throw while the fragment is
            // detached.
            if (activity != null) setBackgroundDrawable(requireActivity().getDrawable(R.color.coui_transparence))
        })
        dialog.behavior.run {
            // The callback is added only when behavior is the COUI type, and it only logs the
            // slide offset and the state.
            if (this is COUIBottomSheetBehavior<*>) {
                addBottomSheetCallback(object : COUIBottomSheetBehavior.COUIBottomSheetCallback() {
                    override fun onSlide(p0: View, p1: Float) {
                        Logger.d("gyt", "onSlide p1 = $p1")
                    }

                    override fun onStateChanged(p0: View, p1: Int) {
                        Logger.d("gyt", "onStateChanged p1 = $p1")
                    }
                })
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = NearBottomSheetDialogNew(requireActivity(), R.style.COUIBottomSheetDialog)
        dialog.bottomSheetCallBack = bottomSheetCallBack
        try {
            // 通过反射替换父类使用的弹窗，并临时清空mHost以便父类使用该弹窗
            val dialogField = COUIBottomSheetDialogFragment::class.java.getDeclaredField("mBottomSheetDialog")
            dialogField.isAccessible = true
            val hostField: Field = Fragment::class.java.getDeclaredField("mHost")
            hostField.isAccessible = true
            // Saved before it is cleared so that the same host object is put back once super has
            // returned.
            val host = hostField[this]
            hostField[this] = null
            dialogField[this] = dialog
            // The cast needs super to return a COUIBottomSheetDialog; a ClassCastException goes to
            // the catch like any reflection failure.
            val result = super.onCreateDialog(savedInstanceState) as COUIBottomSheetDialog
            hostField[this] = host
            initDialog(result)
            return result
        } catch (e: Exception) {
            Logger.w("NearBottomSheetDialogFragmentNew", e.toString())
        }
        // Reached only when reflection or the cast throws; this dialog gets neither
        // bottomSheetCallBack nor initDialog.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fires on every view teardown, not only when the user closes the panel.
        onDismissListener?.onDismiss()
    }

    override fun onDetach() {
        super.onDetach()
        if (dialog != null) {
            // Clears the listeners so that dialog events no longer reach this fragment after it
            // detaches.
            dialog?.setOnCancelListener(null)
            dialog?.setOnDismissListener(null)
        }
    }

    var onDismissListener: OnDismissListener?=null

    interface OnDismissListener{
        fun onDismiss()
    }
}
