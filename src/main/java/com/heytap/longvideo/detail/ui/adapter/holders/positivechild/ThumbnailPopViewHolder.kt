/*
 * Binds one row of the light variety-show episode bottom sheet through BaseThumbnailViewHolder and
 * changes how the title colour follows selection, with one rule inside CastEpisodeFragment and
 * another elsewhere.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.widget.TextView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListItemVarietyShowDialogBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseThumbnailViewHolder
import com.heytap.longvideo.detail.ui.fragment.CastEpisodeFragment
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 综艺分集弹窗(BottomSheet)
 * ------------------------------------
 * | thumbnail    description        | name
 * ------------------------------------
 */
internal class ThumbnailPopViewHolder(
    val mBinding: FilmDetailListItemVarietyShowDialogBinding,
    adapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>
) : BaseThumbnailViewHolder(
    mBinding.root,
    adapter,
    iconView = mBinding.thumbnailView.getThumbnailImageView(),
    infoView = mBinding.thumbnailView.getVideoDescribeView(),
    titleView = mBinding.tvVarietyShowName,
    coverView = mBinding.thumbnailView.getVipTagView()
) {

    init {
        // Applied once when the holder is created, so rebinding the holder keeps it.
        mBinding.thumbnailView.getVideoDescribeView()?.setMediumTypeface()
    }

    override fun setTextColorByState(bean: EpisodeBean.EpisodesBean?, tvName: TextView?, isSelected: Boolean) {
        if(adapter.itemContext.fragment is CastEpisodeFragment) {
            if (bean == null) {
                return
            }
            // In CastEpisodeFragment the base setter is skipped and the base colour rule gets no
            // bean, so a null bean leaves the colour unchanged.
            val colorId = super.getTextColorRes(isSelected, null)
            tvName?.setTextColor(tvName.resources.getColor(colorId, null))
        }
        else {
            super.setTextColorByState(bean, tvName, isSelected)
            bean ?: return
            tvName ?: return
            bean.designThemeRes ?: return
            // Runs after the base setter so it wins: a bean with a design theme gets c_bfd1de when
            // selected and c_c4c4c4 otherwise, while a null bean, view or theme keeps the base
            // colour.
            val colorId = if (isSelected) R.color.c_bfd1de else R.color.c_c4c4c4
            tvName.setTextColor(tvName.resources.getColor(colorId, null))
        }
    }

}
