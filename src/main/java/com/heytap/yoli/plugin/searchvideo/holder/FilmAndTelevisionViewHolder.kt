/*
 * Binds one film or TV entry of a search ranking into a card: poster, title, score or episode,
 * mark icon, tag line, brief and rank badge. onBindView sets every view from the RankWord on each
 * bind, so nothing carries over from a previous item. A click opens the word's deep link and then
 * reports a click. The bind ends by storing a RankWordExposure, which onExposeStatReport later
 * reads to report an exposure stamped with the current time.
 */
package com.heytap.yoli.plugin.searchvideo.holder

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.extendskt.setRegularTypeface
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.bean.RankWordExposure
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemFilmAndTelevisionBinding
import app.service.ServiceRouter

class FilmAndTelevisionViewHolder(private val fragment: BaseFragment, private val binding: YoliSearchRankItemFilmAndTelevisionBinding, position: Int) :
        RankViewHolder(fragment, position, binding.root) {

    override fun onBindView(rankWord: RankWord, position: Int) {
        binding.rankThumb.setPlaceholderImage(ColorDrawable(ResourceUtils.getColor(R.color.yoli_search_color_4187E2)))
        binding.rankThumb.loadImage(fragment, rankWord.verticalIcon)
        binding.rankTitle.text = rankWord.elementTitle
        binding.tvScoreAndEpisode.text = ResourceUtils.getString(if (rankWord.showScore == 1) R.string.search_score else R.string.search_episode)
        // With showScore equal to 1 the value is the score as text (8.5 gives "8.5"); any other
        // showScore uses programInfo. The label, colour and weight below hinge on the same flag.
        val sequence = if (rankWord.showScore == 1) rankWord.score.toString() else rankWord.programInfo
        binding.tvScoreAndeEpisodeValue.text = sequence
        binding.tvScoreAndeEpisodeValue.setTextColor(ResourceUtils.getColor(if (rankWord.showScore == 1) R.color.yoli_color_FF9500 else R.color.yoli_color_F43A3A))
        // INVISIBLE rather than GONE keeps the tag's space in the layout, so the row does not
        // shift between items with and without a mark.
        if (TextUtils.isEmpty(rankWord.markCode)) {
            //非热榜标识置为隐藏
            binding.ivRankingTag.visibility = View.INVISIBLE
        } else {
            binding.ivRankingTag.visibility = View.VISIBLE
            // The icon URL is resolved from markCode through the home service's config;
            // SIZE_ORIGINAL asks Glide for the image's own size rather than the view's.
            val markIconUrl = ServiceRouter.getService(IHomeService::class.java).getHomeConfig().getMarkIconUrl(rankWord.markCode)
            ImageManager.getInstance().loadImage(binding.ivRankingTag, markIconUrl, RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
        }
        binding.tvScoreAndeEpisodeValue.setTypeface(null, if (rankWord.showScore == 1) Typeface.BOLD else Typeface.NORMAL)
        if (rankWord.showScore == 1) {
            binding.tvScoreAndeEpisodeValue.setMediumTypeface()
        } else {
            binding.tvScoreAndeEpisodeValue.setRegularTypeface()
        }

        // A score below 6 is treated as nothing to show
        val showScoreAndEpisodeValue = if (rankWord.showScore == 1 && rankWord.score < 6.0){
            ""
        }else{
            sequence
        }
        // With showScore 1 and score 5.5 the value is empty, which hides both score views and lets
        // the description use two lines; with score 8.2 they stay visible and the description gets
        // one line. An empty programInfo hides them too.
        if (showScoreAndEpisodeValue.isEmpty()) {
            binding.tvScoreAndEpisode.visibility = View.GONE
            binding.tvScoreAndeEpisodeValue.visibility = View.GONE
            binding.tvDescription.maxLines = 2
        } else {
            binding.tvScoreAndEpisode.visibility = View.VISIBLE
            binding.tvScoreAndeEpisodeValue.visibility = View.VISIBLE
            binding.tvDescription.maxLines = 1
        }

        val tagBuilder = StringBuilder()
        // Only the area text before the first comma is kept, so "A,B" becomes "A". contentTypeName
        // is added only when there are no tags, and a year of 0 is skipped. An empty area makes
        // the line start with " · ".
        if (rankWord.area.contains(",")) {
            tagBuilder.append(rankWord.area.substring(0, rankWord.area.indexOf(",")))
        } else {
            tagBuilder.append(rankWord.area)
        }
        rankWord.tags.forEach { tagBuilder.append(" · $it") }
        if (rankWord.tags.isEmpty() && rankWord.contentTypeName.isNotBlank()) {
            tagBuilder.append(" · ${rankWord.contentTypeName}")
        }

        if (rankWord.year != 0) {
            tagBuilder.append(" · ${rankWord.year}")
        }
        binding.tvContentProperty.text = tagBuilder.toString()

        binding.tvDescription.text = rankWord.defaultBrief

        // Positions 0 to 2 get a medal drawable with empty text; later ones get the 1-based
        // number, so position 3 shows "4". Both properties are set in every branch.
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

        binding.root.setOnClickListener {
            JumpHelper.jumpByDeepLink(rankWord.deepLink, fragment.context)
            createReporter(rankWord)?.reportClick()
        }
        setExposure(rankWord)
    }

    /**
     * Uses the word from the latest setExposure; before any bind nothing is reported.
     */
    override fun onExposeStatReport() {
        mRankWordExposure?.rankWord?.let {
            createReporter(it, System.currentTimeMillis())?.reportExpose()
        }
    }

    private var mRankWordExposure: RankWordExposure? = null
    private fun setExposure(rankWord: RankWord) {
        val exposure = RankWordExposure(rankWord)
        mRankWordExposure = exposure
        binding.exposureView.setExposeCallback(exposure, this)
        binding.exposureView.onBindView()
    }
}
