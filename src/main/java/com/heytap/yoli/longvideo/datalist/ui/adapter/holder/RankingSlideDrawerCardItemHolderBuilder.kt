/*
 * Builds the item cards inside the ranking slide drawer's nested list. Each holder binds one
 * entity: a mark image, a cover URL chosen by ImageUrls.resolveImageUrl, title and text lines, a
 * 1-based rank number with its badge, and click and long-click listeners. Before a click is handed
 * to ContentClickUtils or onEpisodeClick, the entity's report data is written onto its content.
 * The parent card calls reportExposure with the show time, and recycling clears both image views.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.FeedAdapter
import app.statreport.FilmEventReportUtil
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListRankingSlideDrawerModuleItemBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter
import adapteritem.InflatedView
import ui.image.ImageLoader2
import ui.image.ImageUrls

class RankingSlideDrawerCardItemHolderBuilder :
    FeedAdapter<UnifiedRinkingSlideDrawerEntity, RankingSlideDrawerCardItemHolderBuilder.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            FilmHomeListRankingSlideDrawerModuleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = getInfo(position)
        // The zero-based position drives both the rank label and the long-click listener.
        entity?.let { holder.bindEntity(it, position) }
    }

    override fun getItemViewHolderClass() = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedRinkingSlideDrawerEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {
        override val binding = getBinding<FilmHomeListRankingSlideDrawerModuleItemBinding>()
        /**
         * Set on bind. reportExposure reports nothing while it is null.
         */
        private var currentEntity: UnifiedRinkingSlideDrawerEntity? = null
        private var designTheme: DesignThemeRes? = null

        private fun onItemClick(
            filmPageItemEntity: UnifiedRinkingSlideDrawerEntity,
            holder: ViewHolder,
            view: View
        ) {
            // Does nothing when content is null. Otherwise it sets content's reportContext to
            // FilmChannelReportContext.copy of the entity's context and rebuilds
            // contentCommonData, and the click then uses that context's sourcePageInfoEntity.
            filmPageItemEntity.content?.run {
                val reportContext = FilmChannelReportContext.copy(filmPageItemEntity.reportContext)
                this.reportContext = reportContext
                this.contentCommonData = UnifiedCommonHelper.buildCommonReportData(filmPageItemEntity)
                ContentClickUtils.handleClick(
                    holder.itemContext.context,
                    this,
                    reportContext.sourcePageInfoEntity,
                    true
                )
            }
        }

        private fun onItemLongClick(
            entity: UnifiedRinkingSlideDrawerEntity,
            holder: ViewHolder,
            pos: Int,
            view: View
        ): Boolean {
            // Returns true only when content exists. With null content the long press is not
            // consumed.
            var hasLongVideoEntity = false
            entity.content?.let {
                hasLongVideoEntity = true
                it.reportContext = FilmChannelReportContext.copy(entity.reportContext)
                it.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
                // The theme background and the immerse icon colour are carried over only when
                // present. Otherwise the existing content fields stay as they are.
                entity.designThemeRes?.let { designTheme -> it.videoBriefIntroBg = designTheme.backgroundColor }
                entity.immerseColorEntity?.let { immerseColor -> it.isNightModeColor = immerseColor.listIconColor }
                holder.onEpisodeClick(entity, pos)
            }
            return hasLongVideoEntity
        }


        fun bindEntity(entity: UnifiedRinkingSlideDrawerEntity, pos: Int) {
            designTheme = entity.designThemeRes
            currentEntity = entity
            // SIZE_ORIGINAL in both dimensions makes Glide load the mark image at its source pixel
            // size instead of the view size.
            val requestOptions = RequestOptions().override(
                Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL
            )
            binding.ivRankingSlideTagVer.setRequestOptions(requestOptions)
            ImageLoader2.loadImageNoStatic(
                binding.ivRankingSlideTagVer,
                entity.content?.markCodeUrl
            )
            // The size factor depends on the entity's itemType and is passed into URL resolution.
            val sizeFactor = CoverImageSizeHelper.getCoverSizeFactor(entity.itemType)
            // Defaults to 0 when content or imageSwitch is null.
            val imageSwitch = entity.content?.imageSwitch ?: 0
            val imageUrl = ImageUrls.resolveImageUrl(
                imageSwitch,
                4,
                entity.content?.imgUrl,
                entity.content?.gifUrl,
                entity.content?.dynamicWebpUrl,
                sizeFactor
            )
            ImageLoader2.loadImageWithStaticUrl(
                binding.ivRankingSlideImgVer,
                imageUrl,
                entity.content?.staticImgUrl
            )
            binding.tvRankingSlideNameVer.text = entity.content?.title
            // Shows the zero-based position plus one. Position 0 shows "1" with badge 1; position
            // 3 shows "4" with the generic badge shape.
            binding.tvRankingSlidePositionVer.text = (pos + 1).toString()
            binding.tvRankingSlidePositionVer.background = getRankBadge(pos + 1)
            binding.tvRankingSlideWordsVer.text = entity.content?.recommendInfo
            binding.tvRankingSlideShortInfoVer.text = entity.content?.getFilmShortInfo()
            // A new listener each bind, capturing this entity.
            binding.root.setOnClickListener(createClickListener(entity))
            // linkType falls back to -1 when content is null. A disallowed source clears the
            // listener, so a recycled view keeps no earlier long-click target.
            val canLongClick = SourceFilter.isAllowedSource(
                entity.content?.linkType ?: -1,
                entity.content?.source
            )
            if (canLongClick) {
                binding.root.setOnLongClickListener(
                    createLongClickListener(
                        entity,
                        pos
                    )
                )
            } else {
                binding.root.setOnLongClickListener(null)
            }
        }

        /**
         * Uses the context's sourcePageInfoEntity when its moduleType has text. Otherwise it
         * builds one from the context's module fields, with modulePosition as a string.
         */
        fun reportExposure(time: Long) {
            currentEntity?.let {
                val sourcePageInfoEntity =
                    if (it.reportContext.sourcePageInfoEntity?.moduleType.hasText()) {
                        it.reportContext.sourcePageInfoEntity
                    } else {
                        SourcePageInfoEntity().apply {
                            moduleType = it.reportContext.moduleType
                            moduleTitle = it.reportContext.moduleTitle
                            modulePos = it.reportContext.modulePosition.toString()
                            moduleID = it.reportContext.moduleId
                        }
                    }
                val exposeMap = UnifiedCommonHelper.buildReportParams(it)
                // These keys are written after buildReportParams, so they overwrite any same-named
                // keys it returned.
                exposeMap["category"] = "longVideo"
                exposeMap["showTime"] = time.toString()
                // Uses bindingAdapterPosition rather than the pos from bind: position 2 reports
                // "3". An unbound holder has NO_POSITION (-1), which reports "0".
                exposeMap["position"] =
                    (bindingAdapterPosition + 1).toString()
                FilmEventReportUtil.reportContentExposure(
                    sourcePageInfoEntity,
                    exposeMap
                )
            }
        }

        /**
         * Only the images are cleared. Text and listeners stay until the next bind.
         */
        fun onViewRecycled() {
            ImageManager.clearView(binding.ivRankingSlideTagVer)
            ImageManager.clearView(binding.ivRankingSlideImgVer)
        }

        private fun getRankBadge(pos: Int): Drawable? {
            // Ranks 1 to 3 get their own badges, and every other rank shares one shape.
            val rankBgResId = when (pos) {
                1 -> R.drawable.ic_ranking_slide_rank_badge_1
                2 -> R.drawable.ic_ranking_slide_rank_badge_2
                3 -> R.drawable.ic_ranking_slide_rank_badge_3
                else -> R.drawable.shape_long_video_ranking_slide_drawer_background_rank_badge
            }
            return ResourceUtils.getDrawableById(rankBgResId)
        }

        /*
         * 长视频卡片点击事件
         */
        private fun createClickListener(entity: UnifiedRinkingSlideDrawerEntity): View.OnClickListener {
            return View.OnClickListener { view -> onItemClick(entity, this, view) }
        }

        /*
         * 长视频卡片长按事件
         */
        private fun createLongClickListener(
            entity: UnifiedRinkingSlideDrawerEntity,
            pos: Int
        ): View.OnLongClickListener {
            // pos is captured at bind time, so the long click passes the position from the last
            // bind.
            return View.OnLongClickListener { view -> onItemLongClick(entity, this, pos, view) }
        }


        /**
         * Exposes the item binding publicly.
         */
        val filmBinding: FilmHomeListRankingSlideDrawerModuleItemBinding
            get() = binding
    }
}
