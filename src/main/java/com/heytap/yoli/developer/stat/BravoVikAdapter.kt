/*
 * Shows each matched stat record as one page with its position and its fields written one per
 * line. The activity supplies the list through setDataList, which rebinds everything. Until then
 * getItemCount reports zero, so onBindViewHolder is not reached with a null list. A long press on
 * the content text writes it to the log.
 */
package com.heytap.yoli.developer.stat

import com.heytap.yoli.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.log4.YoliLog

class BravoVikAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList: MutableList<BravoVikData>? = null
    private val TAG = "BravoVikAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.stat_visualize_result_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The non-null assertion holds because items exist only after setDataList has stored a
            // list.
            holder.bind(dataList!!.get(position))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: MutableList<BravoVikData>) {
        dataList = list
        // Full refresh, since each query swaps in an entirely different list.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnLongClickListener {

        @JvmField
        var indexText: TextView? = null

        @JvmField
        var contentText: TextView? = null

        init {
            indexText = itemView.findViewById(R.id.tv_stat_index)
            contentText = itemView.findViewById<TextView>(R.id.tv_stat_content).also {
                it.setOnLongClickListener(this)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(bravoVikData: BravoVikData) {
            // Position is one-based, e.g. adapter position 0 is shown as item 1.
            indexText?.text = "第${bindingAdapterPosition + 1}条"

            contentText?.let {
                val content = StringBuilder()
                // A record with a null data map gets empty text, without even its group and ID
                // lines.
                bravoVikData.data?.let { map ->
                    content.apply {
                        append("event_group").append("：").append(bravoVikData.eventGroup).append("\n")
                            .append("event_id").append("：").append(bravoVikData.eventID).append("\n")
                    }
                    map.forEach { entry ->
                        content.apply {
                            append(entry.key).append("：").append(entry.value).append("\n")
                        }
                    }
                }
                it.text = content.toString()
            }
        }

        override fun onLongClick(v: View): Boolean {
            if (v.id == R.id.tv_stat_content) {
                val contentText = (v as TextView).text
                if (contentText.isNotBlank()) {
                    YoliLog.info(TAG, "==statContent==\n$contentText")
                }
            }
            // Returning false leaves the long press unconsumed, so other handling still runs after
            // the log line.
            return false
        }
    }
}
