/*
 * Shows the comment panel as a bottom sheet dialog and closes it when the sheet collapses. onStart
 * finds the sheet view, wraps it in SmallVideoBottomSheetBehavior, expands it, registers
 * bottomSheetCallback and records startTime. onDismiss reports the time spent in the panel through
 * CommentStatistics and unregisters the callback. The callback also passes each drag offset, with
 * the sheet height, to an optional DragScrollCallback. The video entity comes from the
 * constructor, or from the saved Bundle in onCreateDialog after the fragment is recreated.
 */
package com.heytap.yoli.common.comment.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.garberex.appcompat.panel.COUIBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.common.comment.micro.SmallVideoBottomSheetBehavior
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment
import com.support.appcompat.R
import app.entity.CommentCountable
import java.io.Serializable

/**
 * 描述：主要是用于关闭评论弹框
 */
class YoliCommentBottomSheetDialogFragment() : CustomBottomSheetDialogFragment() {
    /**
     * Only a DrareVanContentEntity is saved across recreation, so other CommentCountable types
     * come back null after a restore.
     */
    private var videoInfo: CommentCountable? = null
    /**
     * Set through setDragScrollCallback. While it is null, slide events are dropped.
     */
    private var dragScrollCallback: DragScrollCallback? = null

    /**
     * Stays 0 if the dialog is dismissed before onStart has run, and onDismiss then reports a
     * duration of 0.
     */
    private var startTime = 0L
    /**
     * Assigned only when onStart finds the sheet view. It is kept so that onDismiss can detach the
     * callback.
     */
    private var behavior: SmallVideoBottomSheetBehavior<*>? = null
    private val bottomSheetCallback = object : COUIBottomSheetBehavior.COUIBottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {

            when (newState) {
                // 面板收起时关闭弹框
                4 -> {
                    dialog?.cancel()
                }
                else -> {
                }
            }
        }

        // slideOffset comes from the behavior. The height is the sheet view's current pixel
        // height.
        override fun onSlide(view: View, slideOffset: Float) {
            dragScrollCallback?.onScroll(view.height.toFloat(), slideOffset)
        }
    }

    /**
     * When the framework recreates the fragment it uses the no-argument constructor, so videoInfo
     * is then restored only by onCreateDialog.
     */
    constructor(videoInfo: CommentCountable) : this() {
        this.videoInfo = videoInfo
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            // The as? cast leaves videoInfo null when the key is missing or the stored value is
            // not a CommentCountable.
            videoInfo = it.getSerializable(KEY_VIDEO_INFO) as? CommentCountable
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val videoInfo = videoInfo
        if (videoInfo is DrareVanContentEntity) {
            // Example: startTime 10000 and dismissal at 13500 log a duration of 3500 ms for this
            // video id.
            CommentStatistics.logStayCommentTime(videoInfo.id, if (startTime > 0) System.currentTimeMillis() - startTime else 0)
        }
        // Detaching the callback stops the behavior from calling into this fragment after the
        // dialog is gone.
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        videoInfo?.let {
            if (it is DrareVanContentEntity) {
                outState.putSerializable(KEY_VIDEO_INFO, it as Serializable)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 获得这个Dialog
        val dialog = dialog as BottomSheetDialog
        // 获取到BottomSheetBehavior
        dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            // This lookup runs on every onStart, so the behavior and its settings are applied
            // again each time the fragment restarts.
            behavior = SmallVideoBottomSheetBehavior.from(it)
            behavior?.apply {
                // 展开面板
                setPanelState(3)
                // Fling and inner scrolling are turned off while dragging stays on, so a downward
                // drag to the collapsed state is what closes the panel.
                setCanFling(false)
                addBottomSheetCallback(bottomSheetCallback)
                setCanScroll(false)
                setDraggable(true)
                setGestureInsetBottomIgnored(true)
            }
        }
        // Recorded after setup on every start, so the reported stay time counts from the most
        // recent onStart.
        startTime = System.currentTimeMillis()
    }

    interface DragScrollCallback {
        fun onScroll(height: Float, slideOffset: Float)
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setDragScrollCallback(onDragScrollCallback: DragScrollCallback) {
        this.dragScrollCallback = onDragScrollCallback
    }

    companion object {
        private const val KEY_VIDEO_INFO = "video_info"
    }
}
