/*
 * Binds in-progress DownloadingItem rows on top of FilmDownloadListAdapter and reports download
 * details once per sid and vid pair. Full binds go through bind, payload updates through
 * bindWithPayloads, and holders come from DownloadingPageViewHolderFactory with the current
 * listener.
 */
package com.heytap.longvideo.detail.offline.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.download.stats.DownloadStatsReporter
import download.item.DownloadingItem
import com.heytap.longvideo.detail.offline.ui.adapter.holder.DownloadingPageItemViewHolder
import com.heytap.longvideo.detail.offline.ui.adapter.holder.DownloadingPageViewHolderFactory
import ui2.ScrollListener

class FilmDownloadingAdapter(listener: ScrollListener, lifecycleOwner: LifecycleOwner):
    FilmDownloadListAdapter<DownloadingItem>(listener, lifecycleOwner) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when getItem finds no item at this position.
        val item = getItem(position) ?: return
        (holder as DownloadingPageItemViewHolder).bind(item, position, isSelectMode())
        // The key joins sid and vid, e.g. sid 12 and vid 7 give "12_7", matching the identity
        // FilmDownloadingItemCallback uses.
        val key = "${item.entity.sid}_${item.entity.vid}"
        if (!getBoundIds().contains(key)) {
            DownloadStatsReporter.reportDownloadDetail(item.entity, holder.mBinding.root.context, position)
            getBoundIds().add(key)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            (holder as DownloadingPageItemViewHolder).bindWithPayloads(getItem(position)!!, position, isSelectMode(), payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DownloadingPageViewHolderFactory()
            .createViewHolder(parent, viewType, getListener())
    }

}
