/*
 * Tells DiffUtil how to compare DownloadingItem rows: identity is the sid and vid pair, while
 * contents compare a fixed set of shown fields plus the selection flag.
 */
package com.heytap.longvideo.detail.offline.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import download.item.DownloadingItem

class FilmDownloadingItemCallback: DiffUtil.ItemCallback<DownloadingItem>() {

    override fun areItemsTheSame(oldItem: DownloadingItem, newItem: DownloadingItem): Boolean {
        return oldItem.entity.sid == newItem.entity.sid && oldItem.entity.vid == newItem.entity.vid
    }

    override fun areContentsTheSame(oldItem: DownloadingItem, newItem: DownloadingItem): Boolean {
        // Only these six values are compared; a change to any other field does not make DiffUtil
        // rebind an existing row.
        return oldItem.progress == newItem.progress
                && oldItem.entity.redDotStatus == newItem.entity.redDotStatus
                && oldItem.entity.filmDownloadTaskStatus == newItem.entity.filmDownloadTaskStatus
                && oldItem.entity.horizontalIcon == newItem.entity.horizontalIcon
                && oldItem.entity.verticalIcon == newItem.entity.verticalIcon
                && oldItem.isSelected == newItem.isSelected
    }

}
