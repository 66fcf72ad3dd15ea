/*
 * Binds one row of the dark variety-show episode bottom sheet by handing the binding's thumbnail
 * image, description, VIP tag and name views to BaseThumbnailViewHolder, which does the binding
 * work; this subclass only marks rows selectable and supplies its own default text colour.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListItemVarietyShowDialogDarkBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseThumbnailViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 综艺分集弹窗(BottomSheet)
 * ------------------------------------
 * | thumbnail    description        | name
 * ------------------------------------
 */
internal class ThumbnailPopDarkViewHolder(
    val mBinding: FilmDetailListItemVarietyShowDialogDarkBinding,
    adapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>
) : BaseThumbnailViewHolder(
    mBinding.root,
    adapter,
    iconView = mBinding.thumbnailView.getThumbnailImageView(),
    infoView = mBinding.thumbnailView.getVideoDescribeView(),
    titleView = mBinding.tvVarietyShowName,
    coverView = mBinding.thumbnailView.getVipTagView()
) {

    override fun isSelectable(): Boolean = true

    /**
     * Default title colour resource for this dark sheet, returned in place of the base holder's
     * default.
     */
    override fun getDefaultTextColorRes(): Int {
        return R.color.c_f4f4f4
    }
}
