/*
 * Binds a text advertising entry into a ranking list. It reuses the text-word layout but fills
 * only the title and rank badge. A click opens the ad through jumpDpWithBackUrl, and the click is
 * reported only when the rank carries a mixAd. initExposure registers the ad with the layout's
 * exposure view.
 */
package com.heytap.yoli.plugin.searchvideo.holder

import com.heytap.video.pb.pojo.ad.ItemBean
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemInformationBinding
import search.rank.RankClickListener

class ItemAdTextViewHolder(
    private val binding: YoliSearchRankItemInformationBinding,
    private val searchWordClickCallback: RankClickListener?,
    fragment: BaseFragment,
    position: Int,
    rank: Rank
) :
    RankAdViewHolder(fragment, position, binding.root, rank) {
    companion object {
        private const val TAG = "InformationViewHolder"
    }

    override fun onBindView(adItem: ItemBean, position: Int) {
        binding.rankTitle.text = adItem.title
        // Positions 0 to 2 show medal drawables with empty text; from position 3 the text is the
        // 1-based rank.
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

        // The report gets the position passed to onBindView, not the adapter position used for the
        // badge.
        binding.root.setOnClickListener {
            jumpDpWithBackUrl(adItem)
            rank.mixAd?.let {
                reportRankAdClick(it, adItem, position)
            }
        }
        initExposure(adItem, binding.exposureView)
    }


}
