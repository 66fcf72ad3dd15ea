/*
 * A focusable FrameLayout that hands key presses to an optional KeyDownListener, and falls back to
 * default handling when none is set. It also reports window focus changes to an optional listener.
 */
package com.heytap.yoli.plugin.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout
import input.keys.KeyDownListener

class TopAdFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Focus in touch mode too lets key events reach this view.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    var onKeyDownListener: KeyDownListener? = null
    var onWindowFocusChangeListener: OnWindowFocusChangeListener? = null
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The listener's result decides whether the event counts as handled.
        return onKeyDownListener?.onKeyDown(keyCode, event) ?: super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        onWindowFocusChangeListener?.onWindowFocusChange(hasWindowFocus)
    }

    interface OnWindowFocusChangeListener {
        fun onWindowFocusChange(hasFocus: Boolean)
    }
}
