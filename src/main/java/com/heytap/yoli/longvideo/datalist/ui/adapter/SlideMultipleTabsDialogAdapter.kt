/*
 * Shows slide-drawer ranking items as cards in a dialog list and sends taps on them to content
 * navigation with click reporting. The adapter inflates one layout for every view type, and each
 * bind works by position: DialogItemViewHolder safe-casts the row to
 * UnifiedRinkingSlideDrawerEntity, fills in the cover, title, score text, tags and description,
 * and wires the click to reportItemClick. That method reports a module-open event before it hands
 * the content to ContentClickUtils. Each holder observes the item context's lifecycle while it is
 * bound, and it unregisters and clears its images when it is recycled or when that lifecycle is
 * destroyed.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import adapteritem.ItemContext
import app.feed.entity.SafeCast
import app.statreport.FilmEventReportUtil
import ui.image.ImageLoader2
import ui.image.ImageUrls

import com.heytap.common.image.ImageManager
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.applyEmphasisStyle
import com.heytap.yoli.component.utils.ScaleTouchHelper
import com.heytap.yoli.longvideo.datalist.base.adapter.BaseFilmListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.BaseFilmViewHolder
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemSlideTabCardDialogBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.FlagMaskUtils

class SlideMultipleTabsDialogAdapter(itemContext: ItemContext) :
    BaseFilmListAdapter<DrareVanContentEntity>(itemContext) {

    /**
     * Joins the non-empty type name, area and year with bullets. For example, "Movie", null and
     * "2020" build "•Movie•2020", and removing the first bullet gives "Movie•2020". A null entity
     * or all-empty fields give "".
     */
    private fun joinTags(contentEntity: SignContentEntity?): String {
        val tags = mutableListOf(contentEntity?.contentTypeName, contentEntity?.area, contentEntity?.year)
        val stringBuilder = StringBuilder()
        tags.forEach {
            if (TextUtils.isEmpty(it)) return@forEach
            stringBuilder.append("\u2022$it")
        }
        val tag = stringBuilder.toString()
        return tag.replaceFirst("\u2022", "")
    }

    /**
     * A drawer entity with null content does nothing on click. Otherwise the content gets its
     * report context and common report data, the module-open event is sent, and only then is
     * navigation started.
     */
    private fun reportItemClick(entity: UnifiedRinkingSlideDrawerEntity) {
        entity.content?.let { contentEntity ->
            val reportContext = FilmChannelReportContext.copy(entity.reportContext)
            contentEntity.reportContext = reportContext
            contentEntity.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
            reportModuleOpen(entity)
            ContentClickUtils.handleClick(
                itemContext.context, contentEntity,
                reportContext.sourcePageInfoEntity, false
            )
        }
    }

    /**
     * Marks the click as a module open, adds the drawer title as optionName (an empty string when
     * the title is null), and sends a content-click report.
     */
    private fun reportModuleOpen(container: UnifiedRinkingSlideDrawerEntity) {
        val sourcePageInfo = FilmChannelReportContext.copySourcePageInfo(container.reportContext)
        sourcePageInfo.moduleOpen = "1"
        val paramsMap = UnifiedCommonHelper.buildReportParams(container)
        paramsMap["optionName"] = container.title ?: ""
        FilmEventReportUtil.reportContentClick(sourcePageInfo, paramsMap)
    }

    override fun onBindViewHolder(holder: BaseFilmViewHolder, position: Int) {
        // The holder ignores the cast entity and rebinds from mDataList by position.
        holder.onBindViewHolder(mDataList[position] as DrareVanContentEntity, position)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DialogItemViewHolder {
        val binding = FilmHomeListItemSlideTabCardDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Attaching a raw touch listener triggers the ClickableViewAccessibility lint, which the
        // annotation above suppresses.
        binding.rootLayout.setOnTouchListener(ScaleTouchHelper.createTouchListener())
        return DialogItemViewHolder(binding, this)
    }

    /**
     * The holder's own cleanup runs after the base recycling, so it unregisters its lifecycle
     * observer and clears both images.
     */
    override fun onViewRecycled(holder: BaseFilmViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    inner class DialogItemViewHolder(binding: FilmHomeListItemSlideTabCardDialogBinding, adapter: BaseFilmListAdapter<DrareVanContentEntity>) :
        BaseFilmViewHolder(binding.root, adapter), DefaultLifecycleObserver {

        val binding = binding
        /**
         * These are the layout's original colors, captured once. Reused holders restore them after
         * showing a themed item.
         */
        private val titleColors = binding.tvTitle1.textColors
        private val tagColors = binding.tvTag.textColors
        private val descColors = binding.tvDesc.textColors

        /**
         * Registering again on each bind is harmless, because a lifecycle ignores an observer that
         * is already added.
         */
        init {
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
        }

        /**
         * Blanks both images, all texts and the click listener, so a reused holder shows no data
         * from its previous row.
         */
        private fun clearItem(holder: DialogItemViewHolder) {
            ImageManager.clearView(holder.binding.tagImg)
            ImageManager.clearView(holder.binding.ivImg1)
            holder.binding.apply {
                tvTitle1.text = null
                tvContent1.text = null
                tvTag.text = null
                tvDesc.text = null
                root.setOnClickListener(null)
            }
        }

        private fun bindItem(holder: DialogItemViewHolder, position: Int) {
            // Rows that are not drawer entities, or that have no content, are cleared and have
            // no click action.
            val unifiedRinkingSlideDrawerEntity = SafeCast.cast(
                mDataList[position],
                UnifiedRinkingSlideDrawerEntity::class.java
            ) ?: return clearItem(holder)

            val drareVanContentEntity =
                unifiedRinkingSlideDrawerEntity.content ?: return clearItem(holder)

            //重设封面逻辑
            val coverSizeFactor =
                CoverImageSizeHelper.getCoverSizeFactor(unifiedRinkingSlideDrawerEntity.itemType)

            // An empty or null horizontal icon falls back to imgUrl.
            val imageUrl = if (drareVanContentEntity.horizontalIcon.isNullOrEmpty()) {
                drareVanContentEntity.imgUrl
            } else {
                drareVanContentEntity.horizontalIcon
            }
            val url =
                ImageUrls.resolveImageUrl(drareVanContentEntity.imageSwitch, 4, imageUrl, drareVanContentEntity.gifUrl, drareVanContentEntity.dynamicWebpUrl, coverSizeFactor)
            // The static URL is passed separately from the resolved one.
            ImageLoader2.loadImageWithStaticUrl(
                holder.binding.ivImg1,
                url,
                drareVanContentEntity.staticImgUrl,
            )

            //展示逻辑
            holder.binding.apply {
                tvTitle1.text = drareVanContentEntity.title
                tvContent1.applyEmphasisStyle(drareVanContentEntity.showMovieScore())
                tvContent1.text = drareVanContentEntity.itemDynamicInfo
                ImageLoader2.loadUrl(tagImg, drareVanContentEntity.markCodeUrl)

                // True when showSwitch holds any of flags 1, 2 or 8. It controls both the gradient
                // and the score text.
                val isShowMark = FlagMaskUtils.containsAnyFlag(
                    unifiedRinkingSlideDrawerEntity.content?.showSwitch,
                    1,
                    2,
                    8
                )

                // The gradient needs both conditions: dynamic info "9.1" with the flag set shows
                // it, while empty info hides it even when the flag is set.
                coverGradient.visibility =
                    if (drareVanContentEntity.itemDynamicInfo.isNotEmpty() && isShowMark) View.VISIBLE else View.GONE
                // The tag image is shown only when flag 4 of showSwitch is set, whatever
                // isShowMark is.
                tagImg.visibility =
                    if (FlagMaskUtils.checkFlag(
                            unifiedRinkingSlideDrawerEntity.content?.showSwitch,
                            4
                        )
                    ) View.VISIBLE else View.GONE
                tvContent1.visibility = if (isShowMark) View.VISIBLE else View.GONE

                tvTag.text = joinTags(drareVanContentEntity)
                tvDesc.text = drareVanContentEntity.recommendInfo

                root.setOnClickListener {
                    reportItemClick(unifiedRinkingSlideDrawerEntity)
                }

                // Themed items use fixed title and sub-text colors
                if (unifiedRinkingSlideDrawerEntity.designThemeRes != null) {
                    // Colors are set on both branches, so a recycled holder never keeps the
                    // previous item's theme.
                    tvTitle1.setTextColor(tvTitle1.resources.getColor(2131101688, null))
                    tvTag.setTextColor(tvTag.resources.getColor(2131101684, null))
                    tvDesc.setTextColor(tvDesc.resources.getColor(2131101684, null))
                } else {
                    tvTitle1.setTextColor(titleColors)
                    tvTag.setTextColor(tagColors)
                    tvDesc.setTextColor(descColors)
                }
            }

        }

        /**
         * Destroying the lifecycle detaches the holder and frees its images even if it was never
         * recycled.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
            onViewRecycled()
        }

        /**
         * Unregistering here keeps off-screen holders out of lifecycle events until the next bind
         * adds them back.
         */
        override fun onViewRecycled() {
            super.onViewRecycled()
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
            ImageManager.clearView(binding.tagImg)
            ImageManager.clearView(binding.ivImg1)
        }

        /**
         * Registers the holder again, because recycling removed it.
         */
        override fun onBindViewHolder(entity: DrareVanContentEntity?, position: Int) {
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            bindItem(this, position)
        }
    }


}
