package com.heytap.yoli.shortcut.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.heytap.yoli.widget.databinding.YoliWidgetShortcutSnackBarItemNewBinding

/**
 * Newer style of the add-shortcut bar: title, description, an add action and a cancel button.
 * The [Listener] hears the add click, the bar appearing, and its closing (by the user or not).
 */
class NewShortcutSnackBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onAddClick()
        fun onShown(bar: NewShortcutSnackBar?)
        fun onClosed(bar: NewShortcutSnackBar?, fromUser: Boolean)
    }

    private val binding =
        YoliWidgetShortcutSnackBarItemNewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: Listener? = null
    private val autoCloseRunnable = Runnable { close(false) }

    init {
        binding.ivCancelView.setOnClickListener { close(true) }
        binding.tvSnackBarAction.setOnClickListener { listener?.onAddClick() }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setTitle(title: CharSequence?) {
        binding.tvSnackBarTitleContent.text = title
    }

    fun setDesc(desc: CharSequence?) {
        binding.tvSnackBarDescContent.text = desc
    }

    fun setActionText(text: CharSequence?) {
        binding.tvSnackBarAction.text = text
    }

    fun setIconDrawable(@DrawableRes resId: Int) {
        binding.ivSnackBarIcon.setImageResource(resId)
    }

    fun isShowing(): Boolean = parent != null

    /**
     * Attaches the bar to the bottom of [parent]; with [duration] > 0 (ms) it closes by itself.
     */
    @JvmOverloads
    fun show(parent: ViewGroup, duration: Int = 0, bottomMargin: Int = 0) {
        if (isShowing()) return
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.bottomMargin = bottomMargin
        parent.addView(this, params)
        listener?.onShown(this)
        if (duration > 0) {
            postDelayed(autoCloseRunnable, duration.toLong())
        }
    }

    fun dismiss() = close(false)

    private fun close(fromUser: Boolean) {
        removeCallbacks(autoCloseRunnable)
        val current = parent as? ViewGroup ?: return
        current.removeView(this)
        listener?.onClosed(this, fromUser)
    }
}
