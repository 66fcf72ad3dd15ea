/*
 * Lists the series of an episode set in a dialog and highlights the row that matches
 * selectedSeries. setData replaces the whole backing list with remove-then-insert notifications. A
 * row click stores that row as selectedSeries and then passes the adapter and position to
 * SeriesClickListener. A row counts as selected when its first album's sid equals the first album
 * sid of selectedSeries, so an equal series held in a different object still matches. Neither
 * setCurrentSeries nor a click rebinds rows, so a highlight changes only when rows are next bound.
 */
package com.heytap.longvideo.detail.widget.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmCoreAdapterItemSeriesBinding
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.ResourceUtils
import java.util.ArrayList

class FilmSeriesDialogAdapter : RecyclerView.Adapter<FilmSeriesDialogAdapter.ItemHolder>() {
    private var listener: SeriesClickListener? = null
    /**
     * Null means no row is highlighted.
     */
    var selectedSeries: EpisodeBean.SeriesList? = null
    private val seriesList: MutableList<EpisodeBean.SeriesList> = ArrayList()

    class ItemHolder(val bind: FilmCoreAdapterItemSeriesBinding) : RecyclerView.ViewHolder(bind.root)

    override fun getItemCount(): Int {
        return if (ListUtils.isEmpty(seriesList)) {
            0
        } else {
            seriesList.size
        }
    }

    private fun bindSeries(list: EpisodeBean.SeriesList, holder: ItemHolder) {
        // 填充文字
        val textView = holder.bind.tvSeriesTitle
        textView.text = list.seriesTitle
        // With no selectedSeries, colours and the marker are reset to the unselected state.
        run {
            // Only the first album on each side is compared; a selectedSeries with null or empty
            // albums highlights nothing.
            val series = selectedSeries?.albums
            if (series != null && series.isNotEmpty() && list.albums[0].sid == series[0].sid) {
                textView.setTextColor(ResourceUtils.getColorFromContext(textView.context, R.color.film_selected_series_text_color))
                holder.bind.ivSeriesStatus.visibility = View.VISIBLE
            } else {
                textView.setTextColor(textView.context.resources.getColor(R.color.film_series_text_normal))
                holder.bind.ivSeriesStatus.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (ListUtils.isEmpty(seriesList)) {
            return
        }
        // 设置数据
        bindSeries(seriesList[position], holder)
        // Clicks do nothing until a listener is set, and selectedSeries is updated only in that
        // case.
        holder.bind.root.setOnClickListener {
            listener?.let {
                selectedSeries = seriesList[position]
                listener?.onSeriesClick(this, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = FilmCoreAdapterItemSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    /**
     * A null list is ignored and keeps the current rows; an empty list clears them.
     */
    fun setData(list: List<EpisodeBean.SeriesList>?) {
        if (list != null) {
            val lastSize = seriesList.size
            seriesList.clear()
            notifyItemRangeRemoved(0, lastSize)
            seriesList.addAll(list)
            notifyItemRangeInserted(0, seriesList.size)
        }
    }

    /**
     * Exposes the live backing list, which the next setData clears and refills.
     */
    val data: List<EpisodeBean.SeriesList>?
        get() = seriesList

    fun setCurrentSeries(current: EpisodeBean.SeriesList?) {
        selectedSeries = current
    }

    fun setOnItemClickListener(listener: SeriesClickListener?) {
        this.listener = listener
    }

    interface SeriesClickListener {
        fun onSeriesClick(adapter: FilmSeriesDialogAdapter, position: Int)
    }
}
