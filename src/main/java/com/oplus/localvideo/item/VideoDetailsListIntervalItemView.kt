/*
 * Draws the divider between groups in the video details list. One holder type serves two adapter
 * view types. It asks the adapter for the view type at the bound position and shows either the
 * header divider, sized by the adapter's select mode, or the footer divider, hiding the other one.
 */
package com.oplus.localvideo.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapteritem.InflatedView
import com.heytap.common.utils.getDp
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysItemView
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo

/**
 * 视频列表每组的间隔Divider
 */
class VideoDetailsListIntervalItemView : AbsSysItemView<VideoDetailsListIntervalItemView.VideoDetailsListIntervalViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.video_details_interval_divider_layout, parent, false)
        return InflatedView(view)
    }

    override fun getItemViewHolderClass(): Class<out VideoDetailsListIntervalViewHolder> = VideoDetailsListIntervalViewHolder::class.java

    class VideoDetailsListIntervalViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>)
        : AbsSysViewHolder(root, adapter) {

        private val headerView: TextView = itemView.findViewById(R.id.divider_header)
        private val footerView: TextView = itemView.findViewById(R.id.divider_footer)

        override fun onBindView(sysAdapter: SimpleCalneTroListAdapter, sysAdapterItemInfo: SysAdapterItemInfo, position: Int, payloads: List<Any>?) {
            // The type is read from the adapter at the bound position, because the holder itself
            // does not record which divider it stands for.
            val type = sysAdapter.getItemViewType(position)

            // view type 11 is the header divider of a group
            if (type == 11) {
                headerView.visibility = View.VISIBLE
                footerView.visibility = View.GONE

                val layoutParams = headerView.layoutParams
                // Select mode doubles the header height, 8dp instead of 4dp. The same layout
                // params object is assigned back so the view picks up the new height.
                layoutParams.height = if (sysAdapter.selectMode) 8.getDp() else 4.getDp()
                headerView.layoutParams = layoutParams
            } else {
                // Every view type other than 11 gets the footer divider.
                headerView.visibility = View.GONE
                footerView.visibility = View.VISIBLE
            }
        }
    }
}
