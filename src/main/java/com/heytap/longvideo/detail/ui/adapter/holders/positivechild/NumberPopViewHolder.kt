/*
 * Episode-number cell for the popup list, with a download-status icon. A themed bean gets its text
 * colour from the theme after the base state colouring, while the background is a fixed drawable.
 * Load-more is turned off.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.view.ViewGroup
import android.widget.TextView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseNumberViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

class NumberPopViewHolder(
    val parent: ViewGroup,
    val mBinding: FilmDetailListItemPositiveNumberBinding,
    positiveListAdapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>,
) : BaseNumberViewHolder(
    mBinding.root, positiveListAdapter, mBinding.tvEpisode, mBinding.ivTag, mBinding.ivNumberDownloadStatus
) {
    override fun setTextColorByState(
        bean: EpisodeBean.EpisodesBean?,
        view: TextView?,
        isChecked: Boolean
    ) {
        super.setTextColorByState(bean, view, isChecked)
        // With a theme, text is color5 when checked and color1 otherwise. The tab item drawable is
        // set in both states, so the background does not show the checked state.
        bean?.getDesignThemeRes()?.also { designThemeRes ->
            view?.setTextColor(
                if (isChecked) designThemeRes.color5 else designThemeRes.color1
            )
            mBinding.tvEpisode.setBackgroundResource(R.drawable.ic_detail_tab_item_bg)
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }
}
