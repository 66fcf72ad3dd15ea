/*
 * Renders one drama rank card in the horizontal strip and handles a click on it. The adapter item
 * passes each position's rank entity to the ViewHolder. Its bind fills the cover, the title, an
 * optional tag and a line of up to two categories, sets padding that depends on the card's edge
 * position, and installs a click handler and a shared press-scale effect. A click opens the drama
 * detail and reports it under the same module name that the strip uses for exposure. Recycling
 * clears the cover image view.
 */
package com.heytap.yoli.tellaTo.ui.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.getDp
import com.heytap.video.unified.biz.entity.UnifiedTellaToRankEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.ellatia.base.AbsTellaToViewHolder
import com.heytap.yoli.component.extendskt.prepareContext
import com.heytap.yoli.component.utils.DarkModeChecker
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SpannableStringHelper
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.playlet.R
import com.heytap.yoli.ellatia.databinding.TellaToHomeRankGroupItemBinding
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.TellaToStatReporter
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import adapteritem.InflatedView
import feeds.UnifiedFeedAdapterItem
import ui.image.ImageLoader2

class TellaToRankItem : UnifiedFeedAdapterItem<UnifiedTellaToRankEntity, TellaToRankItem.ViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView =
        InflatedView(TellaToHomeRankGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getInfo(position)
        if (item != null) {
            holder.bindItem(item)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder: AbsTellaToViewHolder {
        val itemBinding: TellaToHomeRankGroupItemBinding = getBinding() as TellaToHomeRankGroupItemBinding

        constructor(
            root: InflatedView,
            adapter: AbsMultiItemTypeAdapter<UnifiedTellaToRankEntity, ViewHolder>
        ) : super(root, adapter)

        @SuppressLint("SetTextI18n")
        private fun bindContent(tellaToEntity: UnifiedTellaToRankEntity) {
            val tellaToInfo = tellaToEntity.dramaRank.tellaToInfo
            // Padding depends on layoutPosition, so it is recomputed on every bind.
            updateItemPadding()
            // The placeholder is set before the cover load starts.
            itemBinding.ellatiaImage.setPlaceholderImage(R.drawable.short_drama_item_place_bg)
            ImageLoader2.loadImageNoStatic(itemBinding.ellatiaImage, tellaToInfo.coverImageUrl)
            itemBinding.ellatiaTitle.text = tellaToInfo.title

            // Dark mode selects a different highlight color resource.
            val highlightColor = if (DarkModeChecker.isDarkMode(itemContext.context)) {
                ResourceUtils.getColor(R.color.c_fff28c58)
            } else {
                ResourceUtils.getColor(R.color.c_fff14b24)
            }

            val tag = tellaToInfo.tag
            // A null or empty tag hides the label instead of showing a blank one. Any non-empty
            // tag makes the label visible again, which matters for reused views.
            if (tag.isNullOrEmpty()) {
                itemBinding.tvTellaToTag.visibility = View.GONE
            } else {
                itemBinding.tvTellaToTag.visibility = View.VISIBLE
                itemBinding.tvTellaToTag.text = tellaToInfo.tag
            }
            itemBinding.ellatiaState.text = buildCategoryText(tellaToInfo.categories, highlightColor)
        }

        /**
         * Joins at most the first two categories with a fullwidth bar. For [A, B, C] the loop
         * appends A and the bar, then B, and return@buildString ends the builder before C, giving
         * A｜B. One category gives just A, and an empty list gives an empty string. The bar, the
         * text and the color then go to SpannableStringHelper.highlightText.
         */
        private fun buildCategoryText(categories: List<String>, highlightColor: Int): CharSequence {
            val categoryText = buildString {
                categories.forEachIndexed { index, category ->
                    append(category)
                    if (index >= 1) {
                        return@buildString
                    }
                    if (index < categories.size - 1) {
                        append("｜")
                    }
                }
            }
            return SpannableStringHelper.highlightText("｜", categoryText, highlightColor)
        }

        private fun openDramaDetail(tellaToEntity: UnifiedTellaToRankEntity) {
            val context = itemBinding.root.context
            // prepareContext runs on the root view's context before the detail is opened.
            context.prepareContext()
            // The detail position and the click report both use layoutPosition as read at click
            // time, not at bind time.
            TellaToManager.openTellaToDetail(tellaToEntity.dramaRank.tellaToInfo, sposition = layoutPosition.toString(), sModuleType = "horizontal_slide_card")
            // 短剧埋点
            TellaToStatReporter.reportDramaClick(
                tellaToEntity.dramaRank.tellaToInfo,
                "horizontal_slide_card",
                layoutPosition,
                "video_card",
                getDeepUrl(itemContext)
            )
        }

        private fun updateItemPadding() {
            // when takes the first matching branch. With 5 cards, position 0 gets 16 on the left
            // and 4 on the right, position 4 gets 4 on the left and 16 on the right, and the
            // others get 4 on both sides. With a single card, position 0 matches first and gets 16
            // and 4. Bottom padding is 16 in every case.
            when (layoutPosition) {
                0 -> itemBinding.ellatiaContainer.setPadding(getDp(16), 0, getDp(4), getDp(16))
                adapter.itemCount - 1 -> itemBinding.ellatiaContainer.setPadding(getDp(4), 0, getDp(16), getDp(16))
                else -> itemBinding.ellatiaContainer.setPadding(getDp(4), 0, getDp(4), getDp(16))
            }
        }

        fun bindItem(tellaToEntity: UnifiedTellaToRankEntity) {
            bindContent(tellaToEntity)
            // The listener is replaced on each bind, so a click always opens the entity that was
            // bound last.
            itemBinding.ellatiaContainer.setOnClickListener {
                openDramaDetail(tellaToEntity)
            }
            itemBinding.apply {
                StViewScaleUtils.attachSharedScaleTouchListener(
                    ellatiaContainer,
                    ellatiaImage, ellatiaTitle, ellatiaState,
                    ellatiaContainer
                )
            }
        }

        fun onViewRecycled() {
            // Pairs with the cover load in bindContent.
            ImageManager.clearView(itemBinding.ellatiaImage)
        }
    }
}
