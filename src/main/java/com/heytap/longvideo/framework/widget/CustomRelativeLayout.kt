/*
 * Keeps a RelativeLayout subclass that tells one optional listener whether the view is VISIBLE,
 * checking after attach, detach and each setVisibility call. The last reported value is cached, so
 * the listener hears only real changes in the view's own visibility flag.
 */
package com.heytap.longvideo.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

open class CustomRelativeLayout : RelativeLayout {
    private var mOnVisibleChange: OnVisibleChange? = null
    /**
     * Starts at -1, which matches no visibility constant, so the first check after attach always
     * reports.
     */
    private var mVisibility = -1

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    private fun NoticeVisibleChange() {
        if (mVisibility == visibility) {
            return
        }
        mVisibility = visibility

        // The listener gets true only for VISIBLE; INVISIBLE and GONE both give false.
        mOnVisibleChange?.onVisibleChange(mVisibility == View.VISIBLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NoticeVisibleChange()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NoticeVisibleChange()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        NoticeVisibleChange()
    }

    fun setOnVisibleListener(onVisibleChange: OnVisibleChange) {
        mOnVisibleChange = onVisibleChange
    }

    interface OnVisibleChange {
        fun onVisibleChange(visible: Boolean)
    }
}
