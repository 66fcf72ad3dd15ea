/*
 * Binds an advertising entry with a picture into a ranking list, using the ranking-card layout.
 * The thumb gets a placeholder colour and then loads the ad's first material URL. A click opens
 * the ad through jumpDpWithBackUrl and reports it only when the rank holds a mixAd. initExposure
 * then hooks the ad up to the exposure view.
 */
package com.heytap.yoli.plugin.searchvideo.holder

import android.graphics.drawable.ColorDrawable
import com.heytap.video.pb.pojo.ad.ItemBean
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemAdPicBinding

class ItemAdPicViewHolder(
    override val fragment: BaseFragment,
    private val binding: YoliSearchRankItemAdPicBinding,
    position: Int,
    rank: Rank
) : RankAdViewHolder(fragment, position, binding.root, rank) {

    override fun onBindView(adItem: ItemBean, position: Int) {
        binding.rankThumb.setPlaceholderImage(ColorDrawable(ResourceUtils.getColor(R.color.yoli_search_color_4187E2)))
        // When mats is null or empty, or the first URL is null, no load is started and only the
        // placeholder is set.
        adItem.mats?.getOrNull(0)?.url?.let {
            binding.rankThumb.loadImage(fragment, it)
        }
        binding.rankTitle.text = adItem.title
        // The subtitle is set only when it has text. Otherwise the view's text is cleared.
        if(adItem.subTitle.hasText()){
            binding.tvContentProperty.text = adItem.subTitle
        } else {
            binding.tvContentProperty.text = ""
        }
        // The badge uses the adapter position, while the click report below uses the bound
        // position parameter.
        when (absoluteAdapterPosition) {
            0 -> {
                binding.rankGrade.background =
                    ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_first)
                binding.rankGrade.text = ""
            }
            1 -> {
                binding.rankGrade.background =
                    ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_second)
                binding.rankGrade.text = ""
            }
            2 -> {
                binding.rankGrade.background =
                    ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_third)
                binding.rankGrade.text = ""
            }
            else -> {
                binding.rankGrade.background = null
                binding.rankGrade.text = (absoluteAdapterPosition + 1).toString()
            }
        }

        // The listener captures this bind's adItem and position.
        binding.root.setOnClickListener {
            jumpDpWithBackUrl(adItem)
            rank.mixAd?.let {
                reportRankAdClick(it, adItem, position)
            }
        }
        initExposure(adItem, binding.exposureView)
    }

}
