/*
 * Holds the no-more-content footer row. Both bind methods do nothing, because the footer shows
 * fixed content and ignores the DownloadGroupItem, so full and partial rebinds leave it as
 * inflated.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding
import download.item.DownloadGroupItem

open class MineDownloadFooterViewHolder(val mBinding: StNoMoreContentLayoutFooterBinding) :
    RecyclerView.ViewHolder(mBinding.root),
    EntityBinder<DownloadGroupItem> {

    override fun bind(entity: DownloadGroupItem, position: Int, isEditMode: Boolean) {
    }

    override fun bindWithPayloads(
        entity: DownloadGroupItem,
        position: Int, isEditMode: Boolean, payloads: List<Any>
    ) {
    }
}
