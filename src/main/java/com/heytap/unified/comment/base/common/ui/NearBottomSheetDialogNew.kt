/*
 * A COUIBottomSheetDialog that keeps the soft keyboard hidden and switches off the parent's
 * adjust-resize flag by reflection. It also forwards bottom-sheet slide and state events to an
 * optional BottomSheetCallBack. The flag is cleared when the dialog is attached to a window and
 * again on every state change, while the callback is dropped on detach. For IUnifiedDialog it
 * tints the drag handle and the panel background for dark or light mode.
 */
package com.heytap.unified.comment.base.common.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.garberex.appcompat.panel.COUIBottomSheetBehavior
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.heytap.unified.comment.base.common.widget.IUnifiedDialog
import logging.Logger

class NearBottomSheetDialogNew constructor(context: Context, @StyleRes theme: Int) : COUIBottomSheetDialog(context, theme), IUnifiedDialog {

    private fun abandonAdjustResize() {
        try {
            // Looks up a private field of the parent by name; a missing field is logged and the
            // parent's resize behavior is left in place.
            val adjustResizeField = COUIBottomSheetDialog::class.java.getDeclaredField("mAdjustResizeEnable")
            adjustResizeField.isAccessible = true
            adjustResizeField.setBoolean(this, false)
        } catch (e: Exception) {
            Logger.w("NearBottomSheetDialogNew", e.toString())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        // Runs after super.onAttachedToWindow, so the flag is false once the window exists.
        abandonAdjustResize()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The dialog keeps no reference to the listener after detaching; a dialog that is shown
        // again needs bottomSheetCallBack set again.
        bottomSheetCallBack = null
    }

    var bottomSheetCallBack: BottomSheetCallBack? = null

    /**
     * Writes the parent's private mIsShowInDialogFragment flag by reflection; a failure is logged
     * and otherwise ignored.
     */
    fun setShowInDialogFragment(showInDialogFragment: Boolean) {
        try {
            val adjustResizeField = COUIBottomSheetDialog::class.java.getDeclaredField("mIsShowInDialogFragment")
            adjustResizeField.isAccessible = true
            adjustResizeField.setBoolean(this, showInDialogFragment)
        } catch (e: Exception) {
            Logger.w("NearBottomSheetDialogNew", e.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The forwarding callback is registered only when behavior is the COUI type; otherwise
        // bottomSheetCallBack never fires.
        behavior.run {
            if (this is COUIBottomSheetBehavior<*>) {
                addBottomSheetCallback(object : COUIBottomSheetBehavior.COUIBottomSheetCallback() {
                    override fun onStateChanged(p0: View, p1: Int) {
                        // Runs on every state change as well as on attach, so the flag is forced
                        // to false again each time.
                        abandonAdjustResize()
                        bottomSheetCallBack?.onStateChanged(p0, p1)
                    }

                    override fun onSlide(p0: View, p1: Float) {
                        bottomSheetCallBack?.onSlide(p0, p1)
                    }
                })
            }
        }
    }

    interface BottomSheetCallBack {
        fun onStateChanged(bottomSheet: View, state: Int)
        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    override fun updateThemeMode(isDarkMode: Boolean) {
        // Dark mode uses a white 10 percent handle on a black panel, and light mode the reverse.
        val dragViewColor = if (isDarkMode) ContextCompat.getColor(getContext(), R.color.color_white_10_percent_transparent) else ContextCompat.getColor(getContext(), R.color.color_black_10_percent_transparent)
        val backgroundColor = if (isDarkMode) ContextCompat.getColor(getContext(), R.color.color_black_100_percent) else ContextCompat.getColor(getContext(), R.color.color_white_100_percent)

        setPanelDragViewDrawableTintColor(dragViewColor)
        setPanelBackgroundTintColor(backgroundColor)
    }
}
