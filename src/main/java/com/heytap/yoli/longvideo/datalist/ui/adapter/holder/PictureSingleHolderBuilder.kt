/*
 * Binds single-image cards in a feed list, sizing the image from a ratio carried in the data. bind
 * first sets the click and long-press actions and then, when content exists, applies the aspect
 * ratio and loads a resolved image URL with a static fallback. A click attaches fresh report data
 * to the content and hands it to the shared click handler. A long press is installed only for
 * allowed sources when the preview setting is on; it prepares report and theme data and opens the
 * episode preview. Recycling clears the image view.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import app.feed.FeedAdapter
import app.log4.YoliLog
import adapteritem.InflatedView
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.framework.utils.ViewUtils
import com.heytap.video.unified.biz.entity.UnifiedPictureEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemPictureSingleBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.LongClickPreviewConfig
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter
import ui.image.ImageLoader2
import ui.image.ImageUrls

/**
 * 图文槽位构建
 */
class PictureSingleHolderBuilder :
    FeedAdapter<UnifiedPictureEntity, PictureSingleHolderBuilder.ViewHolder>() {
    /**
     * Unlike the live card, no rounded outline or touch listener is added here.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val itemBinding =
            FilmHomeItemPictureSingleBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return InflatedView(itemBinding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the adapter position along because the long-press handler needs it for the
        // preview.
        getInfo(position)?.run {
            holder.bind(this, position)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder(
        itemView: InflatedView,
        absMultiItemTypeAdapter: AbsMultiItemTypeAdapter<UnifiedPictureEntity, ViewHolder>,
    ) :
        AbsHomeStaggeredViewHolder(itemView, absMultiItemTypeAdapter) {

        override val binding = getBinding() as FilmHomeItemPictureSingleBinding

        private var designTheme: DesignThemeRes? = null

        /**
         * Example: pictureRatio "1.5" gives "h,1.5:1", so the height is derived from the width at
         * 1.5:1; a 300px-wide view becomes 200px tall. An empty ratio keeps the layout's existing
         * ratio.
         */
        private fun setLayoutDimensionRatio(data: SignContentEntity) {
            if (TextUtils.isEmpty(data.pictureRatio)) {
                YoliLog.warn(TAG, "setLayoutDimensionRatio pictureRatio is empty")
                return
            }
            ConstraintSet().apply {
                clone(binding.rootLayout)
                setDimensionRatio(binding.drawableView.id, "h,${data.pictureRatio}:1")
                applyTo(binding.rootLayout)
            }
        }

        /**
         * 定义View事件
         */
        private fun bindViewAction(data: UnifiedPictureEntity, position: Int) {
            // Scale feedback is turned off on the root before the listeners are attached.
            ViewUtils.disableScale(binding.rootLayout)
            binding.rootLayout.setOnClickListener(createClickListener(data))
            val signContentEntity = getSignContent(data)
            // A long press is allowed only when content exists, its link type and source pass the
            // filter, and the preview setting is on.
            if (signContentEntity != null && SourceFilter.isAllowedSource(signContentEntity.linkType,
                    signContentEntity.source) && LongClickPreviewConfig.isLongClickPreviewEnabled(
                    itemContext)
            ) {
                binding.rootLayout.setOnLongClickListener(createLongClickListener(data, position))
            } else {
                // 长按的厂商标签进行限制, 不支持长按
                binding.rootLayout.setOnLongClickListener(null)
            }
        }

        /**
         * Actions are bound before the null check, so a card without content still gets its
         * listeners refreshed instead of keeping ones from earlier data.
         */
        fun bind(data: UnifiedPictureEntity, position: Int) {
            designTheme = data.designThemeRes
            bindViewAction(data, position)
            val signContentEntity = getSignContent(data) ?: return
            setLayoutDimensionRatio(signContentEntity)
            val factor = CoverImageSizeHelper.getCoverSizeFactor(data.itemType)
            // The URL is chosen from the static, GIF and dynamic WebP candidates according to
            // imageSwitch and scaled by the item-type factor.
            val realUrl = ImageUrls.resolveImageUrl(signContentEntity.imageSwitch,
                4,
                signContentEntity.imgUrl,
                signContentEntity.gifUrl,
                signContentEntity.dynamicWebpUrl,
                factor)
            // The skip-memory flag is set on the view before this load starts.
            binding.drawableView.setSkipMemory(true)
            // The static URL is passed alongside the resolved URL as a second image source.
            ImageLoader2.loadImageWithStaticUrl(binding.drawableView,
                realUrl,
                signContentEntity.staticImgUrl)
            YoliLog.info(TAG,
                "realUrl:$realUrl ,staticImgUrl:${signContentEntity.staticImgUrl} ," +
                        "pictureRatio:${signContentEntity.pictureRatio} ")
        }


        private fun getSignContent(data: UnifiedPictureEntity): SignContentEntity? {
            return data.content
        }

        /**
         * Content and report data are read when the click happens, not when the listener is built;
         * a card with an empty linkValue only logs the skip.
         */
        private fun createClickListener(data: UnifiedPictureEntity): View.OnClickListener {
            return View.OnClickListener { _: View? ->
                val signContentEntity = getSignContent(data)
                if (signContentEntity != null && !TextUtils.isEmpty(signContentEntity.linkValue)) {
                    val dataReportContext = FilmChannelReportContext.copy(data.reportContext)
                    signContentEntity.reportContext = dataReportContext
                    signContentEntity.contentCommonData =
                        UnifiedCommonHelper.buildCommonReportData(data)
                    ContentClickUtils.handleClick(itemContext.context,
                        signContentEntity,
                        dataReportContext.sourcePageInfoEntity, true)
                } else {
                    YoliLog.info(TAG, "onClickListener skip")
                }
            }
        }

        /**
         * Copies the report context, common report data, the theme background colour and the
         * immerse list icon colour onto the content before the preview opens.
         */
        private fun createLongClickListener(
            data: UnifiedPictureEntity,
            position: Int,
        ): View.OnLongClickListener {
            return View.OnLongClickListener { view: View? ->
                val signContentEntity = getSignContent(data)
                if (signContentEntity != null) {
                    signContentEntity.reportContext =
                        FilmChannelReportContext.copy(data.reportContext)
                    signContentEntity.contentCommonData =
                        UnifiedCommonHelper.buildCommonReportData(data)
                    data.designThemeRes?.let {
                        signContentEntity.videoBriefIntroBg = it.backgroundColor
                    }
                    data.immerseColorEntity?.run {
                        signContentEntity.isNightModeColor = this.listIconColor
                    }
                } else {
                    YoliLog.info(TAG, "onLongClickListener skip null")
                    // Returning false leaves the long press unconsumed when there is no content.
                    return@OnLongClickListener false
                }
                // Hands off to onEpisodeClick with the bound data and position and consumes the
                // event.
                onEpisodeClick(data, position)
                true
            }
        }

        fun getPictureBinding(): FilmHomeItemPictureSingleBinding = binding

        fun onViewRecycled() {
            // Clears the image so that a recycled holder does not briefly show the previous
            // picture.
            ImageManager.clearView(binding.drawableView)
        }
    }

    companion object {
        private const val TAG = "PictureSingleHolderBuilder"
    }
}
