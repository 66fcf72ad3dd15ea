/*
 * Episode cell for the popup list, using the same layout as the plain operate cell and
 * theme-driven colours. Each bind records the title length and position, runs the base bind, and
 * then writes the full title. When the bean has a design theme, the text colour and card
 * background are taken from it after the base state colouring. Load-more is turned off.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberOperateBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseNumberViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 弹窗分集数据 子类holder
 */
class NumberPopOperateViewHolder(
    val parent: ViewGroup,
    val mBinding: FilmDetailListItemPositiveNumberOperateBinding,
    adapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>
) : BaseNumberViewHolder(
    mBinding.root, adapter, mBinding.tvEpisode, mBinding.ivTag, null
) {
    private var titleLength = 0
    private var position = -1

    override fun setTextColorByState(
        bean: EpisodeBean.EpisodesBean?,
        view: TextView?,
        isChecked: Boolean
    ) {
        super.setTextColorByState(bean, view, isChecked)
        // This colour scheme is only applied when a theme exists. A checked item gets color4 on
        // the card and color5 on the text, an unchecked item gets color3 and color1.
        bean?.getDesignThemeRes()?.also { designThemeRes ->
            val bg = if (isChecked) {
                designThemeRes.color4
            } else {
                designThemeRes.color3
            }
            view?.setTextColor(if (isChecked) designThemeRes.color5 else designThemeRes.color1)
            mBinding.cvRoot.setCardBackgroundColor(ColorStateList.valueOf(bg))
        }
    }

    override fun onBindViewHolder(entity: EpisodeBean.EpisodesBean, position: Int) {
        // Recorded before super so both fields match the item that is currently bound.
        titleLength = entity.title.length
        this.position = position
        super.onBindViewHolder(entity, position)
        // Set after the base bind so the full title is what ends up on screen.
        titleView.text = entity.title
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }
}
