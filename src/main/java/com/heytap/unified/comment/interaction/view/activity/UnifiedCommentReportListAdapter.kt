/*
 * RecyclerView adapter for report reasons. Item views come from the report view's
 * createReportItemView, so a custom report view controls the row layout. Each holder gets the
 * shared selection listener and binds one reason from reportReasons by position.
 */
package com.heytap.unified.comment.interaction.view.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.unified.comment.android.response.ReportReasonListResponse
import com.heytap.unified.comment.base.common.callback.IUnifiedReportReasonSelectChanged
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView

open class UnifiedCommentReportListAdapter(
    listener: IUnifiedReportReasonSelectChanged,
    reportView: IUnifiedCommentReportView
) :
    RecyclerView.Adapter<UnifiedReportReasonViewHolder>() {

    /**
     * While this is null the list is empty. After replacing it, the caller has to notify the
     * adapter itself.
     */
    var reportReasons: ArrayList<ReportReasonListResponse.DataBean>? = null

    var selectListener: IUnifiedReportReasonSelectChanged = listener

    var reportView: IUnifiedCommentReportView = reportView

    override fun onBindViewHolder(holder: UnifiedReportReasonViewHolder, position: Int) {
        // Indexes the list directly, so the list must not shrink without a matching notify call.
        reportReasons?.let { holder.bind(it[position]) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UnifiedReportReasonViewHolder {
        val view = reportView.createReportItemView(parent)
        return UnifiedReportReasonViewHolder(view, selectListener)
    }

    override fun getItemCount(): Int = reportReasons?.size ?: 0
}
