/*
 * Shows drama selection cards in a RecyclerView. setData replaces the list, and onBindViewHolder
 * draws the cover, title, episode count and a playing marker. Card taps are throttled before they
 * reach the ItemClickListener. setSelectedPosition marks which card is playing, and getNextItem
 * returns the card after the selected one. Exposures found by the AbsExposedAdapter base are each
 * reported through TellaToReporter with the card's adapter position.
 */
package com.heytap.yoli.tellaTo.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import adapteritem.ItemContext
import com.heytap.config.utils.TellaToLogger
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.video.unified.biz.entity.UnifiedTellaToSelectCardEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.playlet.databinding.TellaToItemDramaSelectCardBinding
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withParams
import com.heytap.yoli.tellaTo.statistics.withPosition
import ui.image.ImageLoader2

class TellaToSelectCardAdapter(
    val itemContext: ItemContext,
    private val itemClickListener: ItemClickListener,
    lifecycleOwner: LifecycleOwner,
) : AbsExposedAdapter<UnifiedTellaToSelectCardEntity, RecyclerView.ViewHolder>(lifecycleOwner) {

    /**
     * Filled in place by setData; getData hands out this same list, so changes made through it
     * show here without any notify.
     */
    private var items: MutableList<UnifiedTellaToSelectCardEntity> = mutableListOf()
    /**
     * Kept even when negative, and read only by getNextItem.
     */
    private var selectedIndex = 0

    init {
        // A zero exposure time and an out percent of 0.8 are handed to the base class, which
        // decides when a card counts as exposed.
        setDefaultExposureTime(0L)
        setDefaultOutPercent(0.8f)
        setExposureFunc(
            object : AbsExposedAdapter.ExposureListener<UnifiedTellaToSelectCardEntity> {
                override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<UnifiedTellaToSelectCardEntity>>) {
                    // Each item in an exposure batch is reported separately.
                    items.forEach {
                        reportExposure(it)
                    }
                }
            }, ExposurePredicate()
        )
    }

    private fun reportExposure(it: AbsExposedAdapter.ExposureItem<UnifiedTellaToSelectCardEntity>) {
        TellaToLogger.debugLazy("ExposedAdapter") { "选集卡内容曝光啦：${it.adapterPosition}" }
        val videoDataInfo = it.item.data
        // Every report uses module type dp_select_drama_card with playScene fixed to -1, plus the
        // card's adapter position and data.
        TellaToReporter.create(itemContext, moduleType = "dp_select_drama_card")
            .withParams(
                "playScene" to "-1",
            )
            .withPosition(it.adapterPosition, videoDataInfo)
            .reportExpose()
    }

    override fun getItem(position: Int): UnifiedTellaToSelectCardEntity? {
        // The bounds check gives null instead of throwing for positions outside 0 until size.
        return if (position in 0 until items.size) items[position] else null
    }

    fun getNextItem(): UnifiedTellaToSelectCardEntity? {
        // With selectedIndex 2 and five items this returns items[3]; at the last index or beyond
        // it returns null, and a selectedIndex of -1 gives items[0] when the list is not empty.
        val nextIndex = selectedIndex + 1
        if (nextIndex >= items.size) {
            return null
        } else {
            return items[nextIndex]
        }
    }

    inner class BindingViewHolder(val binding: TellaToItemDramaSelectCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Accepts every exposed item, so no card is filtered out before reporting.
     */
    class ExposurePredicate : AbsExposedAdapter.ExposureFilter<UnifiedTellaToSelectCardEntity> {
        override fun predicate(item: AbsExposedAdapter.ExposureItem<UnifiedTellaToSelectCardEntity>)
                : Boolean {
            return true
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = items[position]
        val viewHolder = holder as BindingViewHolder
        with(viewHolder.binding) {
            // The marker and background are set both ways because holders are recycled; the
            // animation is started only on the playing card.
            playingLottie.visibility =
                if (itemBean.isPlaying) View.VISIBLE else View.GONE
            viewSelectBg.visibility =
                if (itemBean.isPlaying) View.VISIBLE else View.GONE
            if (itemBean.isPlaying) {
                playingLottie.playAnimation()
            }
            ellatiaImage.setPlaceholderImage(2131232616)
            ImageLoader2.loadImageNoStatic(
                this.ellatiaImage,
                itemBean.data.coverImageUrl
            )
            ellatiaTitle.text = itemBean.data.title
            // Fills the total episode count into a formatted string resource.
            totalEpi.text = ResourceUtils.getFormattedString(
                2131887712,
                itemBean.data.totalSize
            )

            // The listener captures the item and position of this bind, so a tap reports the card
            // as it was last bound.
            viewHolder.binding.root.setOnClickListener {
                onItemClick(itemBean, position, it)
            }

            // Runs on every bind, so a recycled holder's root gets the scale touch listener
            // attached again each time.
            StViewScaleUtils.attachScaleTouchListener(viewHolder.binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            TellaToItemDramaSelectCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(currentIndex: Int) {
        // A negative index clears only the cards that were playing and refreshes each with
        // notifyItemChanged. Otherwise only the card at currentIndex is flagged playing and the
        // whole list is refreshed. For example, with index 1 on three cards the flags become
        // false, true, false, and an index past the end clears all of them.
        selectedIndex = currentIndex
        items.forEachIndexed { index, bean ->
            if (currentIndex < 0) {
                if (bean.isPlaying) {
                    bean.isPlaying = false
                    notifyItemChanged(index)
                }
            } else {
                bean.isPlaying = index == currentIndex
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(infoNew: List<UnifiedTellaToSelectCardEntity>) {
        // clear and addAll keep the same list object, so a list returned earlier by getData stays
        // linked to the adapter.
        this.items.clear()
        this.items.addAll(infoNew)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<UnifiedTellaToSelectCardEntity> {
        return this.items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemClick(
        itemBean: UnifiedTellaToSelectCardEntity,
        index: Int,
        view: View
    ) {
        // A tap that ClickThrottle reports as a repeat within 500 is dropped before the listener
        // sees it.
        if (ClickThrottle.isRepeatWithin(500)) {
            return
        }
        itemClickListener.onCardClick(itemBean, index)
    }

    interface ItemClickListener {
        fun onCardClick(itemBean: UnifiedTellaToSelectCardEntity, index: Int)
    }
}
