/*
 * Panel content for a bottom sheet. It repaints its own background and the outer mask, hides the
 * drag handle, and hands the content and drag views to an optional listener. The listener must be
 * set before initView runs, because it is only called there.
 */
package com.heytap.yoli.videoshare

import android.view.View
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.panel.CustomPanelFragment
import com.support.appcompat.R

open class TransmitFragment : CustomPanelFragment() {

    private var mOnInitViewListener: OnInitViewListener? = null

    /**
     * 外层背景色
     */
    private fun updatePanelOutSide() {
        (parentFragment as? COUIBottomSheetDialogFragment)?.bottomSheetDialog
            ?.findViewById<View>(com.support.appcompat.R.id.coordinator)
            ?.setBackgroundColor(ResourceUtils.getColor(R.color.coui_color_mask))
    }

    override fun initView(contentView: View?) {
        super.initView(contentView)
        contentView?.setBackgroundColor(ResourceUtils.getColorFromContext(contentView.context, R.color.coui_color_background_with_card))
        // INVISIBLE keeps the drag view's space in the layout while hiding it.
        dragView?.visibility = View.INVISIBLE
        mOnInitViewListener?.onInitView(this.contentView)
        mOnInitViewListener?.onDragView(dragView)
        updatePanelOutSide()
    }

    fun setOnInitViewListener(listener: OnInitViewListener?) {
        mOnInitViewListener = listener
    }

    interface OnInitViewListener {
        fun onInitView(view: View?)
        fun onDragView(dragView: View?)
    }
}
