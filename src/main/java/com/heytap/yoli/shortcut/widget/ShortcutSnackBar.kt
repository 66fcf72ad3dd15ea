package com.heytap.yoli.shortcut.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.heytap.yoli.widget.databinding.YoliWidgetShortcutSnackBarItemBinding

/**
 * Bottom bar that offers to add a desktop shortcut: an icon, a message, an action and a close
 * button. It is attached to the page's content view by [show] and removes itself after the given
 * duration, on close, or once the action ran.
 */
class ShortcutSnackBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the bar appears and when it goes away. */
    interface OnStatusChangeListener {
        fun onShown(snackBar: ShortcutSnackBar)
        fun onDismissed(snackBar: ShortcutSnackBar)
    }

    private val binding =
        YoliWidgetShortcutSnackBarItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var parentView: ViewGroup? = null
    private var duration = 0
    private var bottomMargin = 0
    private var statusListener: OnStatusChangeListener? = null
    private val dismissRunnable = Runnable { dismiss() }

    init {
        binding.ivSnackBarClose.setOnClickListener { dismiss() }
    }

    fun setMessage(message: CharSequence?) {
        binding.tvSnackBarContent.text = message
    }

    fun setIconDrawable(@DrawableRes resId: Int) {
        binding.ivSnackBarIcon.setImageResource(resId)
    }

    fun setAction(@StringRes resId: Int, action: () -> Unit) {
        binding.tvSnackBarAction.setText(resId)
        binding.tvSnackBarAction.setOnClickListener {
            action.invoke()
            dismiss()
        }
    }

    fun setOnStatusChangeListener(listener: OnStatusChangeListener?) {
        statusListener = listener
    }

    fun isShowing(): Boolean = parent != null

    fun show() {
        val target = parentView ?: return
        if (isShowing()) return
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.bottomMargin = bottomMargin
        target.addView(this, params)
        statusListener?.onShown(this)
        if (duration > 0) {
            postDelayed(dismissRunnable, duration.toLong())
        }
    }

    fun dismiss() {
        removeCallbacks(dismissRunnable)
        val current = parent as? ViewGroup ?: return
        current.removeView(this)
        statusListener?.onDismissed(this)
    }

    companion object {
        /**
         * @param duration how long the bar stays, in ms; 0 or less keeps it until closed.
         * @param bottomMargin distance from the bottom of [parent], in px.
         */
        @JvmStatic
        fun make(parent: ViewGroup, message: CharSequence?, duration: Int, bottomMargin: Int): ShortcutSnackBar {
            return ShortcutSnackBar(parent.context).apply {
                parentView = parent
                this.duration = duration
                this.bottomMargin = bottomMargin
                setMessage(message)
            }
        }
    }
}
