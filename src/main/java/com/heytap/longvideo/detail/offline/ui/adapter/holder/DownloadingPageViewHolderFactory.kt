/*
 * Builds the downloading-page row: inflates FilmDetailOfflineDownloadingItemBinding against parent
 * unattached, because RecyclerView attaches views itself, then wraps it in
 * DownloadingPageItemViewHolder with the given listener. viewType is ignored.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineDownloadingItemBinding
import ui2.ScrollListener

class DownloadingPageViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, viewType: Int, listener: ScrollListener): RecyclerView.ViewHolder {
        val binding = FilmDetailOfflineDownloadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadingPageItemViewHolder(binding, listener)
    }
}
