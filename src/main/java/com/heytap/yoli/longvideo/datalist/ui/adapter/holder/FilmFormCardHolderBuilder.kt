/*
 * Turns a unified long-video entity that carries an operation card into a single-span staggered
 * card showing a title over a picture wall of up to seven images. The adapter inflates the
 * binding, looks up the item for each position and hands binding and recycling to ViewHolder. On
 * bind, the holder gathers the images into a list and trims or pads it to MAX_IMAGE_COUNT. It also
 * installs a click handler that reports the click and then opens the card's deep link.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import app.feed.FeedAdapter
import app.statreport.FilmEventReportUtil
import com.heytap.common.utils.clickWithTrigger
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemFormCardLayoutBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.widget.pictorial.PictorialEntity
import java.util.Random

/**
 * 首页单图集卡片
 */
class FilmFormCardHolderBuilder :
    FeedAdapter<UnifiedLongVideoCommonEntity, FilmFormCardHolderBuilder.ViewHolder>() {


    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeItemFormCardLayoutBinding.inflate(LayoutInflater.from(parent.context))
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getInfo can return null; in that case nothing is bound and the recycled view keeps
        // whatever it showed before.
        getInfo(position)?.let { info ->
            holder.bind(info)
        }
    }

    override fun getItemViewHolderClass() = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Film 首页推荐节目单卡片
     *
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedLongVideoCommonEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        /**
         * The cast only holds because inflate always creates a FilmHomeItemFormCardLayoutBinding
         * for this adapter.
         */
        val cardBinding: FilmHomeItemFormCardLayoutBinding = binding as FilmHomeItemFormCardLayoutBinding

        private var designThemeRes: DesignThemeRes? = null

        override fun isSingleSpan() = true

        fun onViewRecycled() {
            // Clears the picture wall before the view is reused, so images from the old item do
            // not stay on the new card.
            cardBinding.mcfvListCard.clearAll()
        }

        private fun fillPictorialList(
            contents: List<SignContentEntity>?,
            pictorialList: MutableList<PictorialEntity>
        ) {
            // Nothing changes when the list already has seven entries or there are no contents to
            // draw from, so an empty contents list leaves an empty wall.
            if (pictorialList.size != MAX_IMAGE_COUNT && !contents.isNullOrEmpty()) {
                if (pictorialList.size > MAX_IMAGE_COUNT) {// 截取数组 为图片墙显示数量
                    // subList is a view of the backing list, so clearing it removes the extra
                    // entries in place.
                    pictorialList.subList(MAX_IMAGE_COUNT, pictorialList.size).clear()
                } else {
                    // Pads with random picks from contents, so images can repeat; e.g. with 3
                    // contents, indexes 3 to 6 get 4 random images, giving 7.
                    for (index in pictorialList.size until MAX_IMAGE_COUNT) {
                        pictorialList.add(
                            PictorialEntity(
                                contents[Random().nextInt(contents.size)].imgUrl
                            )
                        )
                    }
                }
            }
        }

        private fun reportCardEvent(
            content: UnifiedLongVideoCommonEntity
        ) {
            val sourcePageInfoEntity = content.reportContext.getSourcePageInfoEntity()
            val contentCommonData = UnifiedCommonHelper.buildReportParams(content)
            // The click event is tagged with this card's category, and clipFrom is fixed to "-1".
            contentCommonData["category"] = "film_list"
            // ifEmpty turns an empty title into "-1", but a null title stays null.
            val title =
                content.content?.operationCardItem?.title?.ifEmpty { "-1" }
            contentCommonData["title"] = title
            val deepUrl =
                content.content?.operationCardItem?.deepLink?.ifEmpty { "-1" }
            contentCommonData["deepUrl"] = deepUrl
            contentCommonData["clipFrom"] = "-1"
            FilmEventReportUtil.reportNonContentClickWithState(
                itemContext.context,
                sourcePageInfoEntity,
                contentCommonData,
                true
            )
        }

        /**
         * Bind data.
         * @param content the data to bind
         */
        fun bind(content: UnifiedLongVideoCommonEntity) {
            // Cards without an operation card item are not bound at all.
            content.content?.operationCardItem ?: return
            designThemeRes = content.designThemeRes
            val operationCardItem = content.content?.operationCardItem

            val pictorialList = mutableListOf<PictorialEntity>()
            operationCardItem?.contents?.forEach {
                pictorialList.add(PictorialEntity(it.imgUrl))
            }
            // The list starts as one picture per content and is then trimmed or padded to the wall
            // size.
            fillPictorialList(operationCardItem?.contents, pictorialList)
            cardBinding.tvListTitle.text = operationCardItem?.title
            cardBinding.mcfvListCard.setPictorialCardList(pictorialList)

            StViewScaleUtils.attachScaleTouchListeners(arrayOf(cardBinding.root), false)
            // The copied channel report context is stored on the content before reporting, so the
            // click event and handleClick both use it. The deep link is copied from the operation
            // card just before handleClick navigates.
            cardBinding.root.clickWithTrigger(block = {
                val context = FilmChannelReportContext.copy(content.reportContext)
                content.content?.reportContext = context
                content.content?.contentCommonData = content.reportData
                reportCardEvent(content)

                val contentEntity = SignContentEntity()
                content.content?.deepLink = operationCardItem?.deepLink
                ContentClickUtils.handleClick(
                    itemContext.context,
                    content.content,
                    context.getSourcePageInfoEntity(),
                    false
                )
            })
        }
    }

    companion object {
        /**
         * Number of pictures the wall shows; fillPictorialList trims or pads to this count.
         */
        const val MAX_IMAGE_COUNT = 7
    }
}
