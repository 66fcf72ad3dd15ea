/*
 * Creates the footer holder by inflating StNoMoreContentLayoutFooterBinding unattached into parent
 * and wrapping it in MineDownloadFooterViewHolder. It implements the ViewHolderFactory imported
 * from the adapter package, whose onCreateViewHolder takes no ScrollListener.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.ViewHolderFactory
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding

class FooterViewHolderFactory: ViewHolderFactory {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StNoMoreContentLayoutFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MineDownloadFooterViewHolder(binding)
    }
}
