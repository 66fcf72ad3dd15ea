/*
 * Binds downloaded FilmDownloadItem rows through DownloadedPageItemViewHolder and reports play
 * progress to DownloadStatsReporter on the first full bind of each taskId. The base class's select
 * mode is passed to every bind, and payload updates such as selection changes go to
 * bindWithPayloads instead.
 */
package com.heytap.longvideo.detail.offline.ui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.download.stats.DownloadStatsReporter
import download.item.FilmDownloadItem
import com.heytap.longvideo.detail.offline.ui.adapter.holder.DownloadedPageItemViewHolder
import com.heytap.longvideo.detail.offline.ui.adapter.holder.DownloadedPageViewHolderFactory
import ui2.ScrollListener

class FilmDownloadedAdapter(listener: ScrollListener, lifecycleOwner: LifecycleOwner): FilmDownloadAdapter<FilmDownloadItem>(listener, lifecycleOwner) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {item ->
            (holder as DownloadedPageItemViewHolder).bind(item, position, isSelectMode())
            // boundIds makes the report happen once per taskId for this adapter, even as rows are
            // recycled and rebound.
            if (!getBoundIds().contains(item.entity.taskId)) {
                DownloadStatsReporter.reportPlayProgress(item.entity, holder.mBinding.root.context, position)
                getBoundIds().add(item.entity.taskId)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload this is a full bind, which may also report; positions with no item are
        // skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            getItem(position)?.let {item ->
                (holder as DownloadedPageItemViewHolder).bindWithPayloads(item, position, isSelectMode(), payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DownloadedPageViewHolderFactory()
            .createViewHolder(parent, viewType, getListener())
    }


}
