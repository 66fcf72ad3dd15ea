/*
 * Binds one vertical ranking entry to its row: tag badge, poster, title, position badge, short
 * info, actors and recommendation text. The row then shows either a star rating or a dynamic info
 * line with a cover gradient. Holders are created through the AdapterItem base, and a root click
 * listener is installed once per holder. The entry is looked up with getInfo both at bind time and
 * at click time. Clicks reach the hosting fragment only when it implements
 * IViewRankHolderListener, and recycling clears the loads of both image views.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingListChildVerticalBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewRankHolderListener
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean
import adapteritem.AdapterItem
import adapteritem.InflatedView

class VerticalNormalRankHolderBuilder : AdapterItem<RankingDetailBean.ListBean, ViewHolder>() {

    /**
     * Looked up through ARouter when the builder is constructed; the cast fails unless the route
     * yields an IHomeService.
     */
    private val tagProvider: IHomeService =
        ARouter.getInstance().build("/home/service/film_home")
            .navigation() as IHomeService

    /**
     * Returns an empty string when the entry has no mark code or the home config has no icon for
     * it.
     */
    private fun getTagUrl(
        bean: RankingDetailBean.ListBean, service: IHomeService
    ): String {
        var url = ""
        if (!TextUtils.isEmpty(bean.markCode)) {
            url = service.homeConfig.getMarkIcon(
                bean.markCode
            ) ?: ""
        }
        return url
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = YoliSearchvideoFilmRankingListChildVerticalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as YoliSearchvideoFilmRankingListChildVerticalBinding
        val info =  getInfo(position)
        // Nothing is bound when no entry exists for the position.
        info ?: return
        // SIZE_ORIGINAL on both axes asks Glide to load the tag at its source size instead of
        // scaling it to the view.
        ImageManager.getInstance().loadImage(
            binding.ivRankingTagVer,
            getTagUrl(info, tagProvider),
            RequestOptions()
                .override(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
        )
        binding.ivRankingImgVer.setImageUrl(info.verticalIcon)
        binding.tvRankingNameVer.text = info.elementTitle
        binding.ivRankingPositionImg.setImageDrawable(info.positionTextBg)
        binding.ivRankingPositionVer.text = info.positionText
        val isNightMode = DarkModeUtils.isDarkMode(itemContext.context)
        val recommendColorResName = if (isNightMode) "st_85_fff" else "st_55_000"
        ResourceUtils.getColorByName(recommendColorResName)

        binding.tvRankingShortInfoVer.text = info.filmShortInfo
        binding.tvRankingActorInfoVer.text = info.actor
        binding.tvRankingRecommendWords.text = info.defaultBrief

        // The rating layout is shown only for movie entries with a non-zero score and showScore
        // equal to 1. Every other entry shows the dynamic info and the gradient instead.
        if (info.score != 0f && info.isMovieType && info.showScore == 1) {
            // The bar gets half the score, so a score of 8.4 shows as 4.2 stars while the text
            // still reads 8.4.
            binding.rankingRatingBar.rating = info.score / 2
            binding.tvRankingRatingScore.text = info.score.toString()

            // In both branches, visibility is written only when it differs from the wanted value.
            binding.tvRankingDynamicInfo.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            binding.coverGradient.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
            binding.rankingRatingLayout.run {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
        } else {
            binding.tvRankingDynamicInfo.run {
                text = info.itemDynamicInfo
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            binding.coverGradient.run {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            binding.rankingRatingLayout.run {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.binding as YoliSearchvideoFilmRankingListChildVerticalBinding
        binding.root.setOnClickListener {
            // Read at click time, so the reported position and the looked-up entry follow the
            // row's current place in the adapter.
            val position = holder.absoluteAdapterPosition
            val fragment = this@VerticalNormalRankHolderBuilder.itemContext.fragment
            if (fragment is IViewRankHolderListener) {
                fragment.rankItemClick(
                    position,this@VerticalNormalRankHolderBuilder.getInfo(position)
                )
            }
        }
        return holder
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val binding = holder.binding as YoliSearchvideoFilmRankingListChildVerticalBinding
        // Clearing both image views keeps a recycled row from showing the previous entry's badge
        // or poster.
        ImageManager.clearView(binding.ivRankingTagVer)
        ImageManager.clearView(binding.ivRankingImgVer)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }
}
