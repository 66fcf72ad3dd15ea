package com.heytap.yoli.longvideo.datalist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that tells a listener when it becomes visible or hidden (set visible or
 * gone, attached or detached), once per change; the VIP status card times its exposure with it.
 */
open class CustomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onVisibleChange: OnVisibleChange? = null

    /** -1 matches no visibility, so the first check always tells the listener. */
    private var lastVisibility = -1

    private fun noticeVisibleChange() {
        val now = if (isAttachedToWindow) visibility else View.GONE
        if (lastVisibility == now) {
            return
        }
        lastVisibility = now
        onVisibleChange?.onVisibleChange(now == View.VISIBLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        noticeVisibleChange()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (lastVisibility != View.GONE) {
            lastVisibility = View.GONE
            onVisibleChange?.onVisibleChange(false)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        noticeVisibleChange()
    }

    fun setOnVisibleListener(listener: OnVisibleChange?) {
        onVisibleChange = listener
    }

    fun interface OnVisibleChange {
        fun onVisibleChange(visible: Boolean)
    }
}
