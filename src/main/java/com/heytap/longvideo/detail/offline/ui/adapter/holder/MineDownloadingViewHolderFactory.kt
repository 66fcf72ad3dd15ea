/*
 * Creates the "mine" downloading row by inflating FilmDetailOfflineItemDownloadingBinding
 * unattached into parent and wrapping it in MineDownloadingItemViewHolder with listener, which
 * that holder captures for its tap handlers. viewType is ignored.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineItemDownloadingBinding
import ui2.ScrollListener

class MineDownloadingViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, viewType: Int, listener: ScrollListener): RecyclerView.ViewHolder {
        val binding = FilmDetailOfflineItemDownloadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MineDownloadingItemViewHolder(binding, listener)
    }
}
