/*
 * Turns a unified long-video entity with an operation card into a single-span ranking card. The
 * card shows a list name, a leader image and titled slots for the top three entries. The adapter
 * inflates the binding, fetches the item for each position and hands binding and recycling to
 * ViewHolder. On each bind, the holder resets all three slots and then fills them from the card's
 * contents in index order. The first entry also supplies the leader image and a colour for the
 * bottom mask. A click handler reports the click and then opens the card's deep link.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import androidx.appcompat.content.res.AppCompatResources
import app.feed.FeedAdapter
import app.statreport.FilmEventReportUtil
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.clickWithTrigger
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemRankListCardLayoutBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import ui.image.ImageLoader2

/**
 * Film 首页榜单卡片
 */
class FilmRankListCardHolderBuilder :
    FeedAdapter<UnifiedLongVideoCommonEntity, FilmRankListCardHolderBuilder.ViewHolder>() {


    override fun inflate(parent: ViewGroup): InflatedView {
        val binding =
            FilmHomeItemRankListCardLayoutBinding.inflate(LayoutInflater.from(parent.context))
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getInfo(position)?.let { data ->
            holder.bind(data)
        }
    }

    override fun getItemViewHolderClass() = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Film 首页榜单卡片
     *
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedLongVideoCommonEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        /**
         * The cast only holds because inflate always creates a
         * FilmHomeItemRankListCardLayoutBinding for this adapter.
         */
        val cardBinding: FilmHomeItemRankListCardLayoutBinding = binding as FilmHomeItemRankListCardLayoutBinding

        private var designThemeRes: DesignThemeRes? = null

        override fun isSingleSpan() = true

        fun onViewRecycled() {
            // Stops or clears the leader image load, so a reused holder does not show the previous
            // ranking's picture.
            ImageManager.clearView(cardBinding.ivLeader)
        }

        private fun reportCardEvent(
            content: UnifiedLongVideoCommonEntity
        ) {
            val sourcePageInfoEntity = content.reportContext.getSourcePageInfoEntity()
            val contentCommonData = UnifiedCommonHelper.buildReportParams(content)
            // The click event is tagged with the "ranking" category. Title and deep link become
            // "-1" when empty but stay null when null.
            contentCommonData["category"] = "ranking"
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
            // The card is not bound when there is no operation card item or its contents are null.
            val operationCardItem = content.content?.operationCardItem ?: return
            designThemeRes = content.designThemeRes
            operationCardItem.contents ?: return
            cardBinding.tvListName.text = operationCardItem.title
            // Slot backgrounds and titles are cleared first because holders are reused. Without
            // this, a list with fewer than three entries would keep slots from an earlier item.
            cardBinding.viewTopOne.background = null
            cardBinding.viewTopTwo.background = null
            cardBinding.viewTopThree.background = null
            cardBinding.tvRankTopOne.text = ""
            cardBinding.tvRankTopTwo.text = ""
            cardBinding.tvRankTopThree.text = ""
            // Entries with an index above MAX_RANK_COUNT are skipped, and only indexes 0 to 2 have
            // a slot in the when below.
            operationCardItem.contents?.forEachIndexed { index, signContentEntity ->
                if (index > MAX_RANK_COUNT)
                    return@forEachIndexed
                // Only the first entry sets the leader image and the mask colours. With an empty
                // contents list, the mask and leader image are left as they were.
                if (index == 0) {
                    // When no base colour is given a fixed translucent white is used;
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so a malformed baseImgColor also falls back to that white.
                    val colorStr = signContentEntity.baseImgColor ?: "#1FFFFFFF"
                    val color = runCatching { Color.parseColor(colorStr) }
                        .getOrElse { Color.parseColor("#1FFFFFFF") }
                    cardBinding.viewBottomMask.setBackgroundColor(color)
                    // The same colour fades from opaque at the bottom to transparent at the top.
                    // This blends the leader image into the solid bottom mask.
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(color, Color.TRANSPARENT)
                    )
                    cardBinding.viewMask.background = gradient
                    ImageLoader2.loadUrl(cardBinding.ivLeader, signContentEntity.imgUrl)
                }
                // Entries 0, 1 and 2 each fill their own rank slot with a background drawable and
                // the entry's title; slots beyond the list length are cleared before the loop.
                when (index) {
                    0 -> {
                        ImageLoader2.setBackground(
                            cardBinding.viewTopOne,
                            AppCompatResources.getDrawable(itemContext.context, 2131232737)
                        )
                        cardBinding.tvRankTopOne.text = signContentEntity.title
                    }
                    1 -> {
                        ImageLoader2.setBackground(
                            cardBinding.viewTopTwo,
                            AppCompatResources.getDrawable(itemContext.context, 2131232739)
                        )
                        cardBinding.tvRankTopTwo.text = signContentEntity.title
                    }
                    2 -> {
                        ImageLoader2.setBackground(
                            cardBinding.viewTopThree,
                            AppCompatResources.getDrawable(itemContext.context, 2131232738)
                        )
                        cardBinding.tvRankTopThree.text = signContentEntity.title
                    }
                }
            }
            StViewScaleUtils.attachScaleTouchListeners(arrayOf(cardBinding.root), false)
            // Unlike the picture-wall card, contentCommonData is rebuilt with
            // buildCommonReportData on each click. The copied report context is stored before
            // reporting, so the event and handleClick share it.
            cardBinding.root.clickWithTrigger(block = {
                val context = FilmChannelReportContext.copy(content.reportContext)
                content.content?.reportContext = context
                content.content?.contentCommonData = UnifiedCommonHelper.buildCommonReportData(content)
                reportCardEvent(content)

                content.content?.deepLink = operationCardItem.deepLink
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
         * Compared with index in the loop, so indexes 0 to 3 pass the guard; only 0 to 2 map to
         * slots.
         */
        const val MAX_RANK_COUNT = 3
    }
}
