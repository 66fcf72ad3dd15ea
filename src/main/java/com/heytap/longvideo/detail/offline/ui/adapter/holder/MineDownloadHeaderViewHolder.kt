/*
 * Binds a group header's title and sets its top margin by comparing the shown title with the
 * localized downloading and finished labels; payload updates change nothing.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getDp
import com.heytap.common.utils.updateMargin
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineItemHeaderBinding
import com.heytap.yoli.component.utils.ResourceUtils
import download.item.DownloadGroupItem

open class MineDownloadHeaderViewHolder(val mBinding: FilmDetailOfflineItemHeaderBinding) :
    RecyclerView.ViewHolder(mBinding.root),
    EntityBinder<DownloadGroupItem> {

    override fun bind(entity: DownloadGroupItem, position: Int, isEditMode: Boolean) {
        mBinding.tvTitle.text = entity.mainTitle
        // The group is found from the title text, not from a field on the item, so a title that
        // matches neither label gets the reset.
        val textMargin = mBinding.tvTitle.text
        // Downloading headers get a 12dp top margin and finished ones 16dp. Any other title resets
        // it to 0, which recycled holders need so they don't keep the margin from their last bind.
        when (textMargin) {
            ResourceUtils.getString(R.string.detail_offline_status_downloading) -> { // 下载中
                mBinding.tvTitle.updateMargin(null, 12.getDp(), null, null)
            }
            ResourceUtils.getString(R.string.detail_offline_status_finished) -> { // 已完成
                mBinding.tvTitle.updateMargin(null, 16.getDp(), null, null)
            }
            else -> {
                // 重置
                mBinding.tvTitle.updateMargin(null, 0, null, null)
            }
        }
    }

    override fun bindWithPayloads(entity: DownloadGroupItem, position: Int, isEditMode: Boolean, payloads: List<Any>) {
    }
}
