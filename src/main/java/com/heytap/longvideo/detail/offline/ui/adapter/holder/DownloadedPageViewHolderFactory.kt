/*
 * Builds the downloaded-page row: inflates FilmDetailOfflineDownloadedItemBinding against parent
 * without attaching it, because RecyclerView adds the view itself, then wraps it in
 * DownloadedPageItemViewHolder with the listener. viewType is ignored.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineDownloadedItemBinding
import ui2.ScrollListener

class DownloadedPageViewHolderFactory : ViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int, listener: ScrollListener): RecyclerView.ViewHolder {
        val binding = FilmDetailOfflineDownloadedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadedPageItemViewHolder(binding, listener)
    }
}
