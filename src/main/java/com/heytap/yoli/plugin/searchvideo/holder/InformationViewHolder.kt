/*
 * Binds a text-only entry of a search ranking: the word as title, an optional badge drawn after
 * the title, and the rank badge. The badge comes from the first tag of the RankWord. A click hands
 * the word to the optional RankClickListener and then reports a click. Each bind stores a
 * RankWordExposure, which onExposeStatReport later reads to report an exposure.
 */
package com.heytap.yoli.plugin.searchvideo.holder

import android.graphics.drawable.Drawable
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.bean.RankWordExposure
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemInformationBinding
import search.rank.RankClickListener
import app.log4.YoliLog
import app.common3.BuildFlags

class InformationViewHolder(private val binding: YoliSearchRankItemInformationBinding,
                            private val searchWordClickCallback: RankClickListener?,
                            fragment: BaseFragment,
                            position: Int) : RankViewHolder(fragment, position, binding.root) {
    companion object {
        private const val TAG = "InformationViewHolder"
    }

    override fun onBindView(rankWord: RankWord, position: Int) {

        binding.rankTitle.text = rankWord.word
        // Passing null when there is no matching tag also clears a badge left by an earlier bind.
        binding.rankTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableByTag(rankWord), null)

        // Positions 0 to 2 show medal drawables; later positions show the 1-based number, so
        // position 4 reads "5".
        when (absoluteAdapterPosition) {
            0 -> {
                binding.rankGrade.background = ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_first)
                binding.rankGrade.text = ""
            }
            1 -> {
                binding.rankGrade.background = ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_second)
                binding.rankGrade.text = ""
            }
            2 -> {
                binding.rankGrade.background = ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_third)
                binding.rankGrade.text = ""
            }
            else -> {
                binding.rankGrade.background = null
                binding.rankGrade.text = (absoluteAdapterPosition + 1).toString()
            }
        }

        // With a null listener only the click report runs, and only if createReporter returns
        // non-null.
        binding.root.setOnClickListener {
            searchWordClickCallback?.informationItemViewClick(rankWord.word, rankWord)
            createReporter(rankWord)?.reportClick()
        }
        setExposure(rankWord)
    }

    /**
     * Before any bind mRankWordExposure is null, so no exposure is reported.
     */
    override fun onExposeStatReport() {
        mRankWordExposure?.rankWord?.let {
            createReporter(it, System.currentTimeMillis())?.reportExpose()
        }
    }

    /**
     * Only the first tag counts: "hot", "fire", "explosive" and "recommended" map to their
     * drawables. Any other tag, or an empty tag list, returns null.
     */
    private fun getDrawableByTag(rankWord: RankWord): Drawable? {
        val tag = rankWord.tags.getOrNull(0) ?: return null
        if (BuildFlags.isDebug) {
            YoliLog.d(TAG, "getTagDrawableByTag: tag = $tag")
        }
        var drawable: Drawable? = null
        when (tag) {
            "hot" -> drawable = ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_hot)
            "fire" -> drawable = ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_fire)
            "explosive" -> drawable = ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_explosive)
            "recommended" -> drawable = ResourceUtils.getDrawableById(R.drawable.yoli_iv_rank_recommended)
        }
        return drawable
    }

    private var mRankWordExposure: RankWordExposure? = null
    private fun setExposure(rankWord: RankWord) {
        val exposure = RankWordExposure(rankWord)
        mRankWordExposure = exposure
        binding.exposureView.setExposeCallback(exposure, this)
        binding.exposureView.onBindView()
    }
}
