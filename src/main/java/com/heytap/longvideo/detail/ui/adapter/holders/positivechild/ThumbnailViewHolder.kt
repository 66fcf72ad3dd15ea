/*
 * Binds one row of the inline variety-show episode list through BaseThumbnailViewHolder, attaches
 * StViewScaleUtils's scale touch listener to the row, and lets the bean's design theme colour the
 * title.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.widget.TextView
import com.heytap.longvideo.detail.databinding.FilmDetailListItemVarietyThumbnailBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseThumbnailViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 综艺分集列表
 * ------------------------------------
 * | thumbnail(name,description)       |
 * ------------------------------------
 */
internal class ThumbnailViewHolder(
        val mBinding: FilmDetailListItemVarietyThumbnailBinding,
        adapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>
) : BaseThumbnailViewHolder(
        mBinding.root,
        adapter,
        iconView = mBinding.thumbnailView.getThumbnailImageView(),
        infoView = mBinding.thumbnailView.getVideoDescribeView(),
        titleView = mBinding.tvTitle,
        coverView = mBinding.thumbnailView.getVipTagView()
) {

    init {
        StViewScaleUtils.attachScaleTouchListener(mBinding.root)
    }

    override fun setTextColorByState(bean: EpisodeBean.EpisodesBean?, tvName: TextView?, isSelected: Boolean) {
        super.setTextColorByState(bean, tvName, isSelected)
        val epideBean = bean ?: return
        val themeRes = epideBean.designThemeRes ?: return
        // The base colour is applied first and then replaced when a theme exists, for example
        // selected rows take themeRes.color5 and the rest color1; a null bean or theme keeps the
        // base colour, and a null view does nothing.
        tvName?.setTextColor(if(isSelected) {
            themeRes.color5
        }else {
            themeRes.color1
        })
    }
}
