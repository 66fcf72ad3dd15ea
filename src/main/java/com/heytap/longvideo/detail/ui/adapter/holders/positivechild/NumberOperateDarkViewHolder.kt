/*
 * Dark-styled episode cell whose title is the full episode title. No download-status view is
 * passed to the base, so null goes in its place. Each bind records the title length and position,
 * lets the base bind, and then writes the title. The default text colour is supplied here and
 * load-more is turned off.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.view.ViewGroup
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberOperateDarkBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseNumberViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 分集数据 子类holder
 */
class NumberOperateDarkViewHolder(
    val parent: ViewGroup,
    val mBinding: FilmDetailListItemPositiveNumberOperateDarkBinding,
    adapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>
) : BaseNumberViewHolder(
    mBinding.root, adapter, mBinding.tvEpisode, mBinding.ivTag, null
) {
    private var titleLength = 0
    private var position = -1

    override fun onBindViewHolder(entity: EpisodeBean.EpisodesBean, position: Int) {
        // These two fields are refreshed before the base bind on every call, so they always
        // describe the current item.
        titleLength = entity.title.length
        this.position = position
        super.onBindViewHolder(entity, position)
        // Setting the title after super means it replaces any text the base bind wrote into
        // titleView.
        titleView.text = entity.title
    }

    override fun getDefaultTextColorRes(): Int {
        return R.color.color_text_choice_pop_black
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }
}
