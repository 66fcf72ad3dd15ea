/*
 * Creates the "mine" downloaded row by inflating FilmDetailOfflineItemDownloadedBinding unattached
 * into parent and wrapping it in MineDownloadedItemViewHolder, which sends root and checkbox taps
 * to listener. viewType is ignored.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineItemDownloadedBinding
import ui2.ScrollListener

class MineDownloadedViewHolderFactory : ViewHolderFactory {

    override fun createViewHolder(parent: ViewGroup, viewType: Int, listener: ScrollListener): RecyclerView.ViewHolder {
        val binding = FilmDetailOfflineItemDownloadedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MineDownloadedItemViewHolder(binding, listener)
    }
}
