/*
 * Draws one history card inside the drawer's horizontal list and handles taps on it. bind fills
 * the cover, title, tag and episode label, and sets edge padding from the card's layout position.
 * A tap opens the detail screen and reports a click. bind also attaches a shared scale touch
 * listener to the card views. Recycling clears the cover image view through ImageManager.
 */
package com.heytap.yoli.tellaTo.ui.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.getDp
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.ellatia.base.AbsTellaToViewHolder
import com.heytap.yoli.component.extendskt.hideSoftInput
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.playlet.R
import com.heytap.yoli.ellatia.databinding.TellaToHomeHistoryGroupItemBinding
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.TellaToStatReporter
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import adapteritem.InflatedView
import feeds.UnifiedFeedAdapterItem
import ui.image.ImageLoader2

class TellaToHistoryItem :
    UnifiedFeedAdapterItem<UnifiedTellaToHistoryEntity, TellaToHistoryItem.ViewHolder>() {

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            TellaToHomeHistoryGroupItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = getInfo(position)
        entity?.let { holder.bind(it) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedTellaToHistoryEntity, ViewHolder>
    ) : AbsTellaToViewHolder(root, adapter) {

        val itemBinding: TellaToHomeHistoryGroupItemBinding =
            binding as TellaToHomeHistoryGroupItemBinding

        @SuppressLint("SetTextI18n")
        private fun bindContent(entity: UnifiedTellaToHistoryEntity) {
            val dramaInfo = entity.dramaHistoryInfo
            updatePadding()
            // The placeholder is set before the cover load starts. A null cover URL is passed to
            // the loader as is.
            itemBinding.ellatiaImage.setPlaceholderImage(R.drawable.short_drama_card_placeholder_image)
            ImageLoader2.loadImageNoStatic(
                itemBinding.ellatiaImage, dramaInfo?.tellaToInfo?.coverImageUrl
            )
            itemBinding.ellatiaTitle.text = dramaInfo?.tellaToInfo?.title
            // A null or empty tag hides the tag view; otherwise the view is shown with the tag
            // text.
            if (dramaInfo?.tellaToInfo?.tag.isNullOrEmpty()) {
                itemBinding.tvTellaToTag.visibility = View.GONE
            } else {
                itemBinding.tvTellaToTag.visibility = View.VISIBLE
                itemBinding.tvTellaToTag.text = dramaInfo?.tellaToInfo?.tag
            }
            val id = dramaInfo?.tellaToInfo?.currentEpisode?.id
            // An episode id that is null, empty or "-1" shows the updating text. Any other id
            // shows the prefix, play index and suffix joined by spaces, so playIndex 3 gives
            // "<prefix> 3 <suffix>".
            if (!(id.isNullOrEmpty() || id == "-1")) {
                itemBinding.ellatiaState.text =
                    ResourceUtils.getString(R.string.short_drama_episode_count_str) + " " + dramaInfo?.tellaToInfo?.playIndex + " " + ResourceUtils.getString(
                        R.string.short_drama_episode_count_str_end
                    )
            } else {
                itemBinding.ellatiaState.text =
                    ResourceUtils.getString(R.string.short_drama_episode_count_updating)
            }
        }

        private fun openDrama(entity: UnifiedTellaToHistoryEntity) {
            val context = itemBinding.root.context
            // The soft keyboard is hidden before the detail screen opens.
            hideSoftInput(context)
            // layoutPosition is read at tap time, so the position sent is where the card is now,
            // not where it was bound.
            TellaToManager.openTellaToDetail(
                entity.dramaHistoryInfo.tellaToInfo,
                sposition = layoutPosition.toString(),
                sModuleType = "short_drama_history",
            )
            TellaToStatReporter.reportDramaClick(
                entity.dramaHistoryInfo.tellaToInfo,
                modelType = "short_drama_history",
                position = layoutPosition,
                deepUrl = itemContext.getDeepUrl(),
                positionType = "video_card",
            )
        }

        private fun updatePadding() {
            // Outer edges get 16dp and inner gaps 4dp. With 5 items, position 0 gets left 16 and
            // right 4, and position 4 gets left 4 and right 16. Positions 1 to 3 get 4 on both
            // sides. Top is always 0 and bottom 16.
            when (layoutPosition) {
                // A single item matches this branch first, so it gets 16dp left but only 4dp
                // right.
                0 -> {
                    itemBinding.ellatiaContainer.setPadding(16.getDp(), 0, 4.getDp(), 16.getDp())
                }

                else -> {
                    // The count is read at bind time, so a card that was last when bound keeps its
                    // 16dp right padding until it is bound again.
                    if (layoutPosition == adapter.itemCount - 1) {
                        itemBinding.ellatiaContainer.setPadding(4.getDp(), 0, 16.getDp(), 16.getDp())
                    } else {
                        itemBinding.ellatiaContainer.setPadding(4.getDp(), 0, 4.getDp(), 16.getDp())
                    }
                }
            }
        }

        fun bind(entity: UnifiedTellaToHistoryEntity) {
            bindContent(entity)
            // The listener captures this bind's entity; the next bind replaces it.
            itemBinding.ellatiaContainer.setOnClickListener {
                openDrama(entity)
            }
            StViewScaleUtils.attachSharedScaleTouchListener(
                itemBinding.ellatiaContainer,
                itemBinding.ellatiaImage,
                itemBinding.ellatiaTitle,
                itemBinding.ellatiaState,
                itemBinding.ellatiaContainer,
            )
        }

        fun onViewRecycled() {
            // Releases the cover image through ImageManager when the card is recycled.
            ImageManager.clearView(itemBinding.ellatiaImage)
        }
    }
}
