/*
 * Creates the header holder by inflating FilmDetailOfflineItemHeaderBinding unattached into parent
 * and wrapping it in MineDownloadHeaderViewHolder. It uses the adapter package's
 * ViewHolderFactory, so no ScrollListener is passed.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ViewHolderFactory
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineItemHeaderBinding

class HeaderViewHolderFactory: ViewHolderFactory {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilmDetailOfflineItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MineDownloadHeaderViewHolder(binding)
    }
}
