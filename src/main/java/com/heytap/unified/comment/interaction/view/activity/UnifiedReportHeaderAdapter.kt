/*
 * Shows a RecyclerView list with exactly one row, whose view comes from the report view's
 * createHeaderView.
 */
package com.heytap.unified.comment.interaction.view.activity

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportView

class UnifiedReportHeaderAdapter(private val reportView: IUnifiedCommentReportView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class StubViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        /**
         * Fixed at one, so onCreateViewHolder runs for a single header row; binding stays empty
         * because the header shows nothing that depends on position.
         */
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StubViewHolder(reportView.createHeaderView(parent))
    }

}
