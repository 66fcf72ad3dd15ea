/*
 * An adapter builder for drawer cards in a slide layout with several tabs. inflate creates the
 * card binding and attaches a shared touch listener, onBindViewHolder passes each
 * UnifiedRinkingSlideDrawerEntity to ViewHolder.bindContent, and recycling clears the loaded
 * images. On bind, the holder fills in the cover, title, dynamic text and tag image, and sets
 * their visibility from the content's showSwitch flags. On click, it copies the ranking's report
 * context onto the content, reports the click, and then passes the content to ContentClickUtils.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.FeedAdapter
import adapteritem.InflatedView
import app.statreport.FilmEventReportUtil
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.clickWithTrigger
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.applyEmphasisStyle
import com.heytap.yoli.component.utils.TouchUtils
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemSlideTabCardBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.FlagMaskUtils
import ui.image.ImageLoader2
import ui.image.ImageUrls

// Slide多页签结构下的抽屉Holder
class SlideMultipleTabsCardHolderBuilder : FeedAdapter<UnifiedRinkingSlideDrawerEntity, SlideMultipleTabsCardHolderBuilder.ViewHolder>() {

    /**
     * The touch listener is set directly on rootLayout, so the lint warning about accessibility
     * click handling is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListItemSlideTabCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            rootLayout.setOnTouchListener(TouchUtils.createTouchListener())
        }
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When no item exists at the position, the holder is left with whatever it showed before.
        getInfo(position)?.apply {
            holder.bindContent(this)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder constructor(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedRinkingSlideDrawerEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        private var designThemeRes : DesignThemeRes? = null

        override val binding: FilmHomeListItemSlideTabCardBinding =
            getBinding() as FilmHomeListItemSlideTabCardBinding

        /**
         * This mutates the shared sourcePageInfoEntity with the module title, type, id and
         * position before the click is reported, so later users of that entity see those values.
         */
        private fun bindReport(entity: UnifiedRinkingSlideDrawerEntity) {
            val pageInfoEntity = entity.reportContext.sourcePageInfoEntity
            pageInfoEntity.moduleTitle = entity.reportContext.moduleTitle
            pageInfoEntity.moduleType = entity.reportContext.moduleType
            pageInfoEntity.setModuleID(entity.reportContext.moduleId)
            pageInfoEntity.setModulePos(entity.reportContext.modulePosition.toString())

            val reportData = UnifiedCommonHelper.buildReportParams(entity)
            // A missing title is reported as an empty option name.
            reportData["optionName"] = entity.title ?: ""
            reportData["moduleOpen"] = "0"
            reportData["positionType"] = "content_list"
            FilmEventReportUtil.reportContentClick(pageInfoEntity, reportData)
        }


        fun bindContent(entity: UnifiedRinkingSlideDrawerEntity) {
            // 处理单个结构
            val filmHomeListVideoEntity = entity.content ?: return
            designThemeRes = entity.designThemeRes
            // 处理img1
            val widthHeightRatio2 = CoverImageSizeHelper.getCoverSizeFactor(entity.itemType)
            var u2: String? = ""
            // The horizontal icon takes priority; the plain image URL is used only when the icon
            // is null or empty.
            if (filmHomeListVideoEntity.horizontalIcon.isNullOrEmpty()) {
                u2 = filmHomeListVideoEntity.imgUrl
            } else {
                u2 = filmHomeListVideoEntity.horizontalIcon
            }
            // The final cover URL is chosen from the static, gif and dynamic webp candidates
            // according to imageSwitch and the size factor for this item type.
            val imgUrl1 = ImageUrls.resolveImageUrl(
                filmHomeListVideoEntity.imageSwitch,
                4, u2,
                filmHomeListVideoEntity.gifUrl,
                filmHomeListVideoEntity.dynamicWebpUrl,
                widthHeightRatio2
            )
            // The static image URL is also passed to the loader alongside the resolved one.
            ImageLoader2.loadImageWithStaticUrl(
                binding.ivImg1,
                imgUrl1,
                filmHomeListVideoEntity.staticImgUrl
            )

            // 处理title和content
            binding.tvTitle1.text = filmHomeListVideoEntity.title
            binding.tvContent1.applyEmphasisStyle(
                filmHomeListVideoEntity.showMovieScore(),
            )
            binding.tvContent1.text = filmHomeListVideoEntity.itemDynamicInfo

            ImageLoader2.loadUrl(binding.tagImg, filmHomeListVideoEntity.markCodeUrl)
            // 是否应该展示蒙版设置
            val showMaskWhenContentIsNotEmpty = FlagMaskUtils.containsAnyFlag(
                entity.content?.showSwitch, 1, 2, 8
            )
            // The gradient appears only when both the mask flag is set and the dynamic info is
            // non-empty.
            binding.coverGradient.visibility =
                if (filmHomeListVideoEntity.itemDynamicInfo.isNotEmpty() && showMaskWhenContentIsNotEmpty) View.VISIBLE else View.GONE
            binding.tagImg.visibility =
                if (FlagMaskUtils.checkFlag(
                        entity.content?.showSwitch,
                        4
                    )
                ) View.VISIBLE else View.GONE
            // The content text is hidden whenever the mask flags are absent, even if it has text.
            binding.tvContent1.visibility =
                if (!showMaskWhenContentIsNotEmpty) View.GONE else View.VISIBLE

            // 设置防抖功能的单击监听器
            binding.root.clickWithTrigger {
                handleItemClick(entity)
            }

            // 主题标题颜色处理
            designThemeRes?.apply {
                // The title color changes only when a theme is present.
                binding.tvTitle1.setTextColor(color1)
            }
        }

        fun handleItemClick(filmPageItemEntity: UnifiedRinkingSlideDrawerEntity) {
            // 把所属榜单请求的模型上下文都拷贝出去
            filmPageItemEntity.content?.reportContext = FilmChannelReportContext.copy(filmPageItemEntity.reportContext)
            // 从榜单中获取的公共上报字段
            filmPageItemEntity.content?.contentCommonData = UnifiedCommonHelper.buildCommonReportData(filmPageItemEntity)
            // The click is reported before navigating, using the module fields that bindReport
            // writes.
            bindReport(filmPageItemEntity)

            // Navigation happens only when the content and its report context are both non-null.
            filmPageItemEntity.content?.also { filmHomeListVideoEntity ->
                filmHomeListVideoEntity.reportContext?.also { videoEntityBase ->
                    ContentClickUtils.handleClick(itemContext.context, filmPageItemEntity.content, videoEntityBase.sourcePageInfoEntity, false)
                }
            }
        }

        /**
         * Clearing pending or finished image loads keeps a reused holder from showing the previous
         * item's images.
         */
        fun onViewRecycled() {
            ImageManager.clearView(binding.tagImg)
            ImageManager.clearView(binding.ivImg1)
            ImageManager.clearView(binding.coverGradient)
        }

        /**
         * Exposes the bound views to code outside the holder.
         */
        fun getBoundBinding() = binding

    }
}
