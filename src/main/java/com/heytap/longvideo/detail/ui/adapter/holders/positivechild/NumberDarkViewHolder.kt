/*
 * Dark-styled episode-number cell. BaseNumberViewHolder is given the episode text, tag icon and
 * download-status icon. This subclass supplies the default text colour, declares itself
 * selectable, turns off load-more, and swaps the episode background when the bean carries a design
 * theme.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.view.ViewGroup
import android.widget.TextView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberDarkBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseNumberViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 数字数据 子类holder
 */
class NumberDarkViewHolder(
    val parent: ViewGroup,
    val mBinding: FilmDetailListItemPositiveNumberDarkBinding,
    positiveListAdapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>
) : BaseNumberViewHolder(
    mBinding.root,
    positiveListAdapter,
    mBinding.tvEpisode,
    mBinding.ivTag,
    mBinding.ivNumberDownloadStatus
) {
    override fun setTextColorByState(
        bean: EpisodeBean.EpisodesBean?,
        view: TextView?,
        isChecked: Boolean
    ) {
        // The base colouring runs first, so the background set below is applied on top of it.
        super.setTextColorByState(bean, view, isChecked)
        // The theme's colours are not used here. Any non-null theme only swaps in the tab item
        // drawable, and without a theme the base background stays.
        bean?.getDesignThemeRes()?.let {
            mBinding.tvEpisode.setBackgroundResource(R.drawable.ic_detail_tab_item_bg)
        }
    }

    override fun getDefaultTextColorRes(): Int {
        return R.color.color_text_choice_pop_black
    }

    override fun isSelectable(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }
}
