/*
 * Always shows exactly one row, the footer view built by reportView. Nothing needs binding, so the
 * stub holder from UnifiedReportHeaderAdapter just wraps that view.
 */
package com.heytap.unified.comment.interaction.view.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView

class UnifiedReportFooterAdapter(private val reportView: IUnifiedCommentReportView): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = reportView.createFooterView(parent)
        return UnifiedReportHeaderAdapter.StubViewHolder(view)
    }
}
