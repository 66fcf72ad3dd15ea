/*
 * Renders a single icon entry as an image, a title and a container background, themed by an
 * optional immersive color entity or else by the app's dark mode. bind applies colors first, then
 * content, then installs a click listener and a shared scale touch effect on the container. A
 * click attaches a report context and common report data to the entity's content, sends a
 * non-content click event, and then opens that content through ContentClickUtils with the copied
 * page info.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.AppContextHolder
import app.feed.FeedAdapter
import app.statreport.FilmEventReportUtil
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedIconEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.asActivity
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListIconGroupItemBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils

class IconGroupItemHolderBuilder :
    FeedAdapter<UnifiedIconEntity, IconGroupItemHolderBuilder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getInfo(position)?.let {
            holder.bind(it)
        }
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            FilmHomeListIconGroupItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedIconEntity, ViewHolder>
    ) : AbsFilmViewHolder(root, adapter) {

        private var designThemeRes: DesignThemeRes? = null

        private val itemBinding = binding as FilmHomeListIconGroupItemBinding

        fun getFilmBinding(): FilmHomeListIconGroupItemBinding {
            return itemBinding
        }

        /**
         * When immerseColorEntity exists and isListImmerseView is true, listIconColor decides dark
         * (a null value counts as light). Otherwise the app-wide dark mode decides. The dark URL
         * is used only when dark is chosen and darkImgUrl is not blank, so dark mode with a blank
         * darkImgUrl falls back to imgUrl. If content is null, both the URL and the title are
         * null.
         */
        private fun bindContent(itemEntity: UnifiedIconEntity) {
            val finalImgUrl = itemEntity.content?.imgUrl
            val finalDarkImgUrl = itemEntity.content?.darkImgUrl
            val title = itemEntity.content?.title
            val useDark = if (itemEntity.immerseColorEntity != null &&
                itemEntity.immerseColorEntity?.isListImmerseView == true
            ) {
                itemEntity.immerseColorEntity?.listIconColor ?: false
            } else {
                DarkModeUtils.isDarkMode(AppContextHolder.getInstance().appContext)
            }
            val displayUrl = if (useDark && !finalDarkImgUrl.isNullOrBlank()) {
                finalDarkImgUrl
            } else {
                finalImgUrl
            }
            itemBinding.iconImage.setImageUrl(displayUrl)
            itemBinding.iconText.text = title
        }

        /**
         * The copied report context and the common report data are set on the content before the
         * event is sent and the click is handled, so the click handler sees them. If content is
         * null, those assignments are skipped and handleClick receives null.
         */
        private fun reportClick(itemEntity: UnifiedIconEntity) {
            val videoData = itemEntity.content
            val sourceReportContext = FilmChannelReportContext.copy(itemEntity.reportContext)
            videoData?.reportContext = sourceReportContext
            videoData?.contentCommonData = UnifiedCommonHelper.buildCommonReportData(itemEntity)

            reportExposure(itemEntity)

            ContentClickUtils.handleClick(
                itemBinding.root.context.asActivity(),
                videoData,
                sourceReportContext.sourcePageInfoEntity,
                false
            )
        }

        /**
         * Sends a non-content click event through reportNonContentClickWithState, not an exposure
         * event. The button fields are added only when content exists, and a null title becomes an
         * empty string.
         */
        private fun reportExposure(itemEntity: UnifiedIconEntity) {
            val params = UnifiedCommonHelper.buildReportParams(itemEntity)
            if (itemEntity.content != null) {
                params["buttonName"] = itemEntity.content?.title ?: ""
                params["buttonText"] = itemEntity.content?.title ?: ""
                params["positionType"] = "button_option"
            }
            val sourceContext = itemEntity.reportContext
            // Module type, title, position, module position and id are written onto the object
            // returned by the entity's own reportContext.sourcePageInfoEntity, not onto the copy
            // made in reportClick.
            val pageInfo = sourceContext.sourcePageInfoEntity
                .apply {
                    moduleType = sourceContext.moduleType
                    moduleTitle = sourceContext.moduleTitle
                    position = sourceContext.position.toString()
                    modulePos = sourceContext.modulePosition.toString()
                    moduleID = sourceContext.moduleId
                }

            FilmEventReportUtil.reportNonContentClickWithState(
                AppContextHolder.getInstance().appContext,
                pageInfo,
                params,
                true
            )
        }

        /**
         * With an immerse entity, text color comes from getTwoLevelTextColor. On immersive lists,
         * force dark is turned off for the text where supported and the no-color background is
         * used; otherwise the default background is used. Without an entity only the background is
         * reset, so the text color and force-dark flag stay as an earlier bind left them.
         */
        private fun applyImmerseColor(itemEntity: UnifiedIconEntity) {
            val immerseColorEntity = itemEntity.immerseColorEntity
            if (immerseColorEntity != null) {
                if (ComponentUtils.supportsForceDark()) {
                    itemBinding.iconText.isForceDarkAllowed = !immerseColorEntity.isListImmerseView
                }
                itemBinding.iconText.setTextColor(immerseColorEntity.getTwoLevelTextColor())
                val iconContainer = if (immerseColorEntity.isListImmerseView) {
                    ResourcesCompat.getDrawable(
                        AppContextHolder.getInstance().appContext.resources,
                        R.drawable.bg_popular_search_rank_operation_no_color,
                        null
                    )
                } else {
                    ResourcesCompat.getDrawable(
                        AppContextHolder.getInstance().appContext.resources,
                        R.drawable.bg_popular_search_rank_operation,
                        null
                    )
                }
                itemBinding.iconContainer.background = iconContainer
            } else {
                itemBinding.iconContainer.background = ResourcesCompat.getDrawable(
                    AppContextHolder.getInstance().appContext.resources,
                    R.drawable.bg_popular_search_rank_operation,
                    null
                )
            }
        }

        /**
         * Colors are applied before content. The click listener is replaced on every bind and
         * captures the current entity, so a recycled holder reports and opens the item it now
         * shows.
         */
        fun bind(itemEntity: UnifiedIconEntity) {
            designThemeRes = itemEntity.designThemeRes
            applyImmerseColor(itemEntity)
            bindContent(itemEntity)
            itemBinding.iconContainer.setOnClickListener {
                reportClick(itemEntity)
            }
            val container = itemBinding.iconContainer
            StViewScaleUtils.attachSharedScaleTouchListener(
                container,
                itemBinding.iconImage,
                itemBinding.iconText,
                container
            )
        }
    }
}
