/*
 * Shows a list of local videos to pick from, one row per LocalVideoInfoBean in pickData.
 * setPickData swaps the whole list and refreshes every row. onCreateViewHolder builds a picker row
 * or an empty row by view type, and onBindViewHolder fills the picker row with cover, title,
 * source app, date, duration and size. Taps on a row's details area go to the registered
 * ItemClickListener as the adapter position bound to that row.
 */
package com.oplus.localvideo.adapter.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.utils.FileSizeUtils
import com.oplus.localvideo.R
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.utils.ViewRippleHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CalneTroPickAdapter(lifecycleOwner: LifecycleOwner) : AbsExposedAdapter<LocalVideoInfoBean, RecyclerView.ViewHolder>(lifecycleOwner!!) {

    /**
     * Backing list for getItemCount and getItem. It starts empty, so no rows appear until
     * setPickData is called.
     */
    private var pickData = ArrayList<LocalVideoInfoBean>()
    /**
     * Formats dateAdded as a four-digit year, two-digit month and two-digit day separated by
     * slashes, using the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    private var itemClickListener: ItemClickListener? = null

    companion object {
        private const val VIEW_TYPE_PICKER = 1
        private const val VIEW_TYPE_NO_DATA = 2
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPickData(pickData: ArrayList<LocalVideoInfoBean>) {
        // Keeps the caller's list object itself rather than a copy, so later changes the caller
        // makes to it reach the screen only after the next notify.
        this.pickData = pickData
        // Every row is refreshed, because no comparison between the old and new lists is made.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PickerListViewHolder) {
            val videoInfo = getItem(position)
            ViewRippleHelper().applyPressRipple(holder.detailsLayout, 0)
            // Views are recycled, so every field and the click listener are set again on each bind
            // to overwrite the previous video's values.
            holder.cover.setImageUrl(videoInfo.uri)
            val durationFormat = videoInfo.timeFormat(videoInfo.duration)
            // Date reads dateAdded as milliseconds since the epoch, and the formatter renders that
            // instant in the default time zone.
            val date = Date(videoInfo.dateAdded)
            val formattedDate = dateFormat.format(date)
            val formattedSize = FileSizeUtils.formatSize(videoInfo.size)
            holder.source.text = videoInfo.attributeAppName
            holder.date.text = formattedDate
            holder.time.text = durationFormat
            holder.size.text = formattedSize
            holder.title.text = videoInfo.displayName
            // The lambda captures the position as it was at bind time and forwards only that
            // position. The clicked view is passed along but not used.
            holder.detailsLayout.setOnClickListener { onItemClick(position, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_PICKER falls back to the empty-state layout.
        if (viewType == VIEW_TYPE_PICKER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_item_picker, parent, false)
            return PickerListViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_item_none, parent, false)
            return NoDataHolder(view)
        }
    }

    override fun getItemCount() = pickData.size

    /**
     * Every video has a picker row; only a position past the videos would be the no-data row.
     */
    override fun getItemViewType(position: Int) = if (position == pickData.size) VIEW_TYPE_NO_DATA else VIEW_TYPE_PICKER

    override fun getItem(position: Int): LocalVideoInfoBean = pickData[position]

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    private fun onItemClick(position: Int, it: View?){
        // Clicks are dropped silently while no listener has been set.
        if (itemClickListener != null) itemClickListener!!.onClick(position)
    }

    interface ItemClickListener {
        /**
         * Receives the adapter position of the tapped row, which callers can map back to its video
         * through getItem.
         */
        fun onClick(position: Int)
    }

    internal class NoDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class PickerListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: DrawableView = itemView.findViewById(R.id.local_video_cover)
        val title: TextView = itemView.findViewById(R.id.local_video_title)
        val time: TextView = itemView.findViewById(R.id.local_video_time)
        val date: TextView = itemView.findViewById(R.id.local_video_date)
        val size: TextView = itemView.findViewById(R.id.local_video_size)
        val source: TextView = itemView.findViewById(R.id.local_video_source)
        val detailsLayout: ConstraintLayout = itemView.findViewById(R.id.local_video_details_list_layout)
    }

}
