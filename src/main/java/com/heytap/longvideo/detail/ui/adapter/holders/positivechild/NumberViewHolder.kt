/*
 * Episode-number cell with a download-status icon. The base applies its state colours first, then
 * a themed bean overrides the text colour and gives the text view a rounded background. Both
 * colours depend on whether the item is checked.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.widget.TextView
import app.log4.YoliLog
import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberBinding
import com.heytap.longvideo.detail.ui.adapter.holders.BaseNumberViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.setRoundedBackground
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter

/**
 * 数字数据 子类holder
 */
class NumberViewHolder(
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

        // This logs the theme even when it is null, which shows when the override below was
        // skipped.
        YoliLog.debug(
            "NumberViewHolder",
            "setDataColor isChecked:$isChecked  designThemeRes:${bean?.getDesignThemeRes()}"
        )
        bean?.getDesignThemeRes()?.let { designThemeRes ->
            if (view != null) {
                val textColor = if (isChecked) {
                    designThemeRes.color5
                } else {
                    designThemeRes.color1
                }
                // Checked items use color5 text on a color4 background. Unchecked items use color1
                // text on color3. The background is drawn on the text view itself with a corner
                // radius of 4f.
                val bg = if (isChecked) {
                    designThemeRes.color4
                } else {
                    designThemeRes.color3
                }
                view.setTextColor(textColor)
                view.setRoundedBackground(bg, 4f)
            }
        }
    }
}
