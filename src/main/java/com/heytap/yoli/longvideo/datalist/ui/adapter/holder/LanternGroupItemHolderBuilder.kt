/*
 * Binds a single lantern tile, an image with a caption that opens the lantern's content when
 * tapped. On bind, the holder first applies immerse colors to the caption. It then picks a light
 * or dark image URL, resolves the final URL through ImageUrls and loads it. Finally it installs a
 * click listener and a shared scale-on-touch effect. A tap attaches a copied report context and
 * common report data to the content, sends a non-content click report, and then passes the content
 * to ContentClickUtils. Recycling clears the image view.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.AppContextHolder
import app.feed.FeedAdapter
import adapteritem.InflatedView
import com.heytap.common.image.ImageManager
import com.heytap.video.unified.biz.entity.UnifiedLanternEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DarkModeChecker
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListLanternGroupItemBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import ui.image.ImageLoader2
import ui.image.ImageUrls
import app.statreport.FilmEventReportUtil

class LanternGroupItemHolderBuilder : FeedAdapter<UnifiedLanternEntity, LanternGroupItemHolderBuilder.ViewHolder>() {
    override fun getItemViewHolderClass() = ViewHolder::class.java

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListLanternGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry leaves the holder unbound.
        getInfo(position)?.let { holder.bindEntity(it) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedLanternEntity, ViewHolder>) :
        AbsFilmViewHolder(root, adapter) {

        private val lanternBinding: FilmHomeListLanternGroupItemBinding =
            binding as FilmHomeListLanternGroupItemBinding

        private fun bindImageAndText(entity: UnifiedLanternEntity) {
            val singleLineEntity = entity.content
            val imageUrl = singleLineEntity?.imgUrl
            val darkImgUrl = singleLineEntity?.darkImgUrl
            val title = singleLineEntity?.title
            val immerseColorEntity = entity.immerseColorEntity
            // listIconColor decides only when isListImmerseView is true; otherwise the system dark
            // mode decides. For example, an immerse view with listIconColor false uses the light
            // image even when the system is in dark mode.
            val isDarkMode =
                (immerseColorEntity?.takeIf { it.isListImmerseView }?.listIconColor
                    ?: DarkModeChecker.isDarkMode(AppContextHolder.getInstance().appContext))
            val targetImageUrl =
                if (isDarkMode && darkImgUrl.isNullOrBlank().not()) {
                    darkImgUrl
                } else {
                    imageUrl
                }

            // Without content, neither the image nor the caption is touched, so both keep their
            // current state.
            singleLineEntity?.let {
                val factor = CoverImageSizeHelper.getCoverSizeFactor(entity.itemType)
                with(lanternBinding.lanternImage) {
                    setPlaceholderImage(R.drawable.film_home_list_lantern_item_holder_big)
                    val resolvedUrl = ImageUrls.resolveImageUrl(
                        it.imageSwitch,
                        4,
                        targetImageUrl,
                        it.gifUrl,
                        it.dynamicWebpUrl,
                        factor
                    )
                    ImageLoader2.loadImageWithStaticUrl(
                        this,
                        resolvedUrl,
                        it.staticImgUrl
                    )
                }
                with(lanternBinding.lanternText) {
                    text = title
                }
            }
        }

        private fun handleItemClick(entity: UnifiedLanternEntity) {
            val singleLineEntity = entity.content
            // The same copied context is stored on the content and supplies the
            // sourcePageInfoEntity given to ContentClickUtils.
            val helper = FilmChannelReportContext.copy(entity.reportContext)
            singleLineEntity?.reportContext = helper
            singleLineEntity?.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
            // The click report is sent before ContentClickUtils handles the content.
            reportLanternExposure(entity)
            ContentClickUtils.handleClick(
                lanternBinding.root.context.findActivity(),
                singleLineEntity,
                helper.sourcePageInfoEntity,
                false
            )
        }

        private fun reportLanternExposure(entity: UnifiedLanternEntity) {
            val params = UnifiedCommonHelper.buildReportParams(entity)
            entity.content?.let { singleLineEntity ->
                params["buttonName"] = singleLineEntity.title ?: ""
                params["buttonText"] = singleLineEntity.title ?: ""
                params["positionType"] = "button_option"
                params["deepUrl"] = singleLineEntity.deepLink ?: ""
                params["sid"] = singleLineEntity.linkValue ?: ""
            }
            val helper = entity.reportContext
            // apply writes the module and position fields into helper.sourcePageInfoEntity itself,
            // so the entity's report context keeps these values after the report.
            val pageInfoEntity = helper.sourcePageInfoEntity.apply {
                moduleType = helper.moduleType
                moduleTitle = helper.moduleTitle
                position = helper.position.toString()
                modulePos = helper.modulePosition.toString()
                moduleID = helper.moduleId
            }
            FilmEventReportUtil.reportNonContentClickWithState(
                AppContextHolder.getInstance().appContext,
                pageInfoEntity, params, true
            )
        }


        private fun applyImmerseColor(entity: UnifiedLanternEntity) {
            entity.immerseColorEntity?.let { color ->
                if (ComponentUtils.supportsForceDark()) {
                    lanternBinding.lanternText.isForceDarkAllowed = !color.isListImmerseView
                }
                // Without an immerseColorEntity the caption color is left as it was, including any
                // color set by an earlier bind of this holder.
                lanternBinding.lanternText.setTextColor(color.getTwoLevelTextColor())
            }
        }

        fun bindEntity(entity: UnifiedLanternEntity) {
            applyImmerseColor(entity)
            bindImageAndText(entity)
            // The listener is replaced on every bind and captures the entity currently bound, so a
            // reused holder never opens the previous tile's content.
            lanternBinding.lanternContainer.setOnClickListener {
                handleItemClick(entity)
            }
            StViewScaleUtils.attachSharedScaleTouchListener(
                lanternBinding.lanternContainer,
                lanternBinding.lanternImage,
                lanternBinding.lanternText,
                lanternBinding.lanternContainer,
            )
        }

        fun getLanternBinding(): FilmHomeListLanternGroupItemBinding = lanternBinding

        fun onViewRecycled() {
            // Releases the image through ImageManager.clearView when the tile is recycled.
            ImageManager.clearView(lanternBinding.lanternImage)
        }
    }
}
