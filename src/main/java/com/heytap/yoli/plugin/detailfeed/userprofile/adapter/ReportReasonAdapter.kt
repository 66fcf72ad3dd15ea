package com.heytap.yoli.plugin.detailfeed.userprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.browser.video.common.databinding.YoliVideocomReportReasonItemBinding
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.ReportInfo

/**
 * The report reasons inside the report page's reason row: one radio row per reason. Only one
 * reason is checked at a time; tapping a row checks it, makes it the [reportAdapter]'s current
 * reason and lets the report adapter recompute the submit state.
 */
class ReportReasonAdapter(
    val context: Context,
    private val reportAdapter: ReportAdapter
) : RecyclerView.Adapter<ReportReasonAdapter.ReasonHolder>() {

    private val reasons = ArrayList<ReportInfo>()

    class ReasonHolder(val binding: YoliVideocomReportReasonItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<ReportInfo>) {
        reasons.clear()
        reasons.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonHolder =
        ReasonHolder(YoliVideocomReportReasonItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
        val info = reasons[position]
        holder.binding.reportText.text = info.reportText
        holder.binding.checkbox.isChecked = info.isChecked
        holder.binding.root.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.binding.checkbox.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    private fun select(position: Int) {
        if (position !in reasons.indices) {
            return
        }
        reasons.forEachIndexed { index, info -> info.isChecked = index == position }
        reportAdapter.currentReportInfo = reasons[position]
        notifyDataSetChanged()
        reportAdapter.enableSubmit()
    }

    override fun getItemCount(): Int = reasons.size
}
