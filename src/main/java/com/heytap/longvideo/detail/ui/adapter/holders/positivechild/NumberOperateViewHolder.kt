/*
 * Episode cell whose title is the full episode title, coloured from the bean's design theme. No
 * download-status view is passed to the base. After the base applies its state colours, a themed
 * bean overrides the text colour and the card background.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.content.res.ColorStateList
import android.widget.TextView
import app.log4.YoliLog
import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberOperateBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseNumberViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 数字数据 子类holder
 */
class NumberOperateViewHolder(
    val mBinding: FilmDetailListItemPositiveNumberOperateBinding,
    adapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>
) : BaseNumberViewHolder(
    mBinding.root, adapter, mBinding.tvEpisode, mBinding.ivTag, null
) {

    override fun setTextColorByState(
        bean: EpisodeBean.EpisodesBean?,
        view: TextView?,
        isChecked: Boolean
    ) {
        // Without a design theme, the colours set by the base are left untouched.
        super.setTextColorByState(bean, view, isChecked)
        bean?.getDesignThemeRes()?.also { designThemeRes ->
            YoliLog.debug(
                "NumberOperateViewHolder",
                "setDataColor isChecked:$isChecked "
            )
            // Checked items use color4 for the card and color5 for the text. Unchecked items use
            // color3 and color1. The background goes on the card cvRoot, not on the text view.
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
        // The title is written after the base bind so the full title replaces whatever the base
        // wrote.
        super.onBindViewHolder(entity, position)
        titleView.text = entity.title
    }
}
