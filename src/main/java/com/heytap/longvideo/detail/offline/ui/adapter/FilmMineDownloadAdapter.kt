/*
 * Binds grouped DownloadGroupItem rows through whichever EntityBinder holder onCreateViewHolder
 * chose for the item's view type. It keeps its own mineListener, which starts equal to the base
 * listener and is the one handed to the holder factories. setListener on the base does not change
 * it. Series counts are reported once per sid, and only for rows shown by
 * MineDownloadedItemViewHolder.
 */
package com.heytap.longvideo.detail.offline.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.download.stats.DownloadStatsReporter
import download.item.DownloadGroupItem
import com.heytap.longvideo.detail.offline.constant.DownloadViewType
import com.heytap.longvideo.detail.offline.ui.adapter.holder.EntityBinder
import com.heytap.longvideo.detail.offline.ui.adapter.holder.FooterViewHolderFactory
import com.heytap.longvideo.detail.offline.ui.adapter.holder.HeaderViewHolderFactory
import com.heytap.longvideo.detail.offline.ui.adapter.holder.MineDownloadedItemViewHolder
import com.heytap.longvideo.detail.offline.ui.adapter.holder.MineDownloadedViewHolderFactory
import com.heytap.longvideo.detail.offline.ui.adapter.holder.MineDownloadingViewHolderFactory
import ui2.ScrollListener

class FilmMineDownloadAdapter(mListener: ScrollListener, lifecycleOwner: LifecycleOwner) :
    FilmDownloadAdapter<DownloadGroupItem>(mListener, lifecycleOwner) {

    private var mineListener: ScrollListener = mListener

    fun getMineListener() = mineListener

    fun setMineListener(mineListener: ScrollListener) {
        this.mineListener = mineListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { downloadGroupItem ->
            (holder as EntityBinder<DownloadGroupItem>).bind(downloadGroupItem, position, isSelectMode())
            if(holder is MineDownloadedItemViewHolder) {
                // Keyed by sid, so a group is reported once for this adapter however often its row
                // is rebound.
                if (!getBoundIds().contains(downloadGroupItem.sid)) {
                    DownloadStatsReporter.reportSeriesCount(holder.binding.root.context, downloadGroupItem.quantity, downloadGroupItem.sid, downloadGroupItem.mainTitle)
                    getBoundIds().add(downloadGroupItem.sid)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, including the once-per-sid report.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            getItem(position)?.let {
                (holder as EntityBinder<DownloadGroupItem>).bindWithPayloads(it, position, isSelectMode(), payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The first two holder kinds get mineListener; header and footer holders take no listener,
        // and any unlisted type falls to the footer.
        return when (viewType) {
            DownloadViewType.defaultViewType -> {
                MineDownloadingViewHolderFactory().createViewHolder(parent, viewType, getMineListener())
            }

            DownloadViewType.downloadingViewType -> {
                MineDownloadedViewHolderFactory().createViewHolder(parent, viewType, getMineListener())
            }

            DownloadViewType.downloadedViewType -> {
                HeaderViewHolderFactory().onCreateViewHolder(parent, viewType)
            }

            else -> FooterViewHolderFactory().onCreateViewHolder(parent, viewType)
        }
    }

}
