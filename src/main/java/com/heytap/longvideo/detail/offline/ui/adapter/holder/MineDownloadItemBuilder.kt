/*
 * Creates holders for the downloading-item layout through ViewHolderFactory; the returned holder
 * only wraps the inflated binding and binds no data itself.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ViewHolderFactory
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineItemDownloadingBinding

class MineDownloadItemBuilder : ViewHolderFactory {

    inner class ViewHolder(private val binding: FilmDetailOfflineItemDownloadingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * attachToRoot false: the parent supplies layout params, and RecyclerView attaches the
         * view itself.
         */
        val binding =
            FilmDetailOfflineItemDownloadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
