/*
 * Declares the controller for reporting a comment, which also acts as an activity controller, a
 * listener for report-reason selection changes and a private bus key registrar. The target is
 * stored as a string map through setTargetInfo, but getTargetInfo returns a nullable map, so
 * callers must check it. reportComment starts with a retry count of 0 unless one is passed, and
 * the caller chooses the adapter's view-holder type T.
 */
package com.heytap.unified.comment.base.common.interact.report

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.callback.IUnifiedReportReasonSelectChanged
import com.heytap.unified.comment.base.common.interact.IUnifiedActivityController
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * 评论举报 - Controller
 *
 * 负责处理评论举报相关逻辑。
 */
interface IUnifiedCommentReportController : IUnifiedActivityController,
        IUnifiedReportReasonSelectChanged, IUnifiedPrivateBusKeyRegister {
    /**
     * 设置用于评论举报的 View 展示
     */
    fun setCommentReportView(commentReportView: IUnifiedCommentReportView)

    /**
     * 当前举报的评论目标信息
     */
    fun getTargetInfo(): Map<String, String>?

    fun setTargetInfo(targetInfo: Map<String, String>)

    /**
     * 标志当前举报的其他信息
     */
    var otherInfo: Any?

    /**
     * 举报原因列表的 Adapter
     */
    fun <T : RecyclerView.ViewHolder> getRecyclerViewAdapter(): RecyclerView.Adapter<T>

    /**
     * 是否启用多选
     * @return true 为多选， false 为单选
     */
    fun isEnableMultiChoice(): Boolean

    /**
     * 请求举报评论数据
     */
    fun reportComment(retryCount: Int = 0)

    /**
     * 重新拉取举报原因列表的请求
     */
    fun requestReportReasonList()

    fun updateBaseParam(param: BaseParam)

    /**
     * 评论举报相关的 Activity
     */
    fun getActivity(): FragmentActivity?
}
