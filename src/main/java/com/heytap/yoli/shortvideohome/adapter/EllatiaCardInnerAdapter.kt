/*
 * Backs a RecyclerView of entity cells, each showing a title and its first cover image, plus a
 * trailing "more" cell when the list exceeds the limit. setData and setLimit fill the shared items
 * list and limit. From these, getItemCount and getItemViewType derive which positions are info
 * cells (type 1) and which is the more cell (type 2). onCreateViewHolder builds the matching
 * holder, and binding runs only through the payload overload. Clicks go to the caller's
 * ItemEventListener, and info clicks also open the detail page through ITellaToManager.
 */
package com.heytap.yoli.shortvideohome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.log4.YoliLog
import app.service.ServiceRouter
import adapteritem.ItemContext
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.video.unified.biz.entity.UnifiedEllatiaEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.ellatia.manager.ITellaToManager
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.TouchUtils
import com.heytap.yoli.shortvideohome.databinding.YoliMainEllatiaCardInnerItemInfoBinding
import com.heytap.yoli.shortvideohome.databinding.YoliMainEllatiaCardInnerItemMoreBinding
import ui.image.ImageLoader2

class EllatiaCardInnerAdapter(
    private val itemContext: ItemContext,
    private val itemEventListener: ItemEventListener
) : AbsExposedAdapter<UnifiedEllatiaEntity, EllatiaCardInnerAdapter.BaseEllatiaCardItemViewHolder>(itemContext.lifecycleOwner) {

    private val items = mutableListOf<UnifiedEllatiaEntity>()
    /**
     * Defaults to 0, so any non-empty list gets a "more" cell until setLimit raises it.
     */
    private var limit = 0

    override fun getItemCount(): Int {
        // One extra trailing "more" item when there are more items than the limit
        return if (items.size > 0) {
            // The limit does not trim the list: with 5 items and limit 3 the count is 6, all 5
            // items plus the "more" cell; with 3 items and limit 3 it stays 3.
            if (items.size > limit) {
                items.size + 1
            } else {
                items.size
            }
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and limit 3, itemCount is 6, so only position 5 is type 2 and positions 0
        // to 4 are type 1.
        return if (items.size > limit && position >= itemCount - 1) {
            2
        } else {
            1
        }
    }

    override fun getItem(position: Int): UnifiedEllatiaEntity? {
        // Returns null for the "more" position, since it lies one past the last index.
        return items.getOrNull(position)
    }

    /**
     * Left empty because every bind goes through the payload overload below, which RecyclerView
     * calls.
     */
    override fun onBindViewHolder(holder: BaseEllatiaCardItemViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: BaseEllatiaCardItemViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        holder.bind(position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEllatiaCardItemViewHolder {
        // Any type other than 1 gets the "more" holder.
        val holder = if (viewType == 1) {
            val binding = YoliMainEllatiaCardInnerItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EllatiaCardInfoItemViewHolder(binding)
        } else {
            val binding = YoliMainEllatiaCardInnerItemMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EllatiaCardMoreItemViewHolder(binding)
        }
        return holder
    }

    override fun onViewRecycled(holder: BaseEllatiaCardItemViewHolder) {
        holder.onViewRecycled()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<UnifiedEllatiaEntity>?) {
        // A null or empty list returns early and keeps the current items rather than clearing
        // them.
        if (items.isNullOrEmpty()) {
            return
        }
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setLimit(limit: Int) {
        // Negative values are ignored and the old limit stays. No refresh is triggered here, so
        // the new limit shows once the adapter is next queried, for example after the notify in
        // setData.
        if (limit >= 0) {
            this.limit = limit
        }
    }

    interface ItemEventListener {
        fun onMoreClick(pos: Int)

        fun onItemClick(ellatiaEntity: UnifiedEllatiaEntity, pos: Int)
    }

    /**
     * Inner so holders can reach getItem, itemContext and itemEventListener.
     */
    abstract inner class BaseEllatiaCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(pos: Int, payloads: MutableList<Any>)

        abstract fun onViewRecycled()
    }

    inner class EllatiaCardInfoItemViewHolder(val binding: YoliMainEllatiaCardInnerItemInfoBinding) : BaseEllatiaCardItemViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(pos: Int, payloads: MutableList<Any>) {
            // Positions with no entity, such as the "more" slot, bind nothing.
            val ellatiaEntity = getItem(pos) ?: return
            // Only a full bind sets the views, so binds that carry payloads leave the cell
            // unchanged.
            if (payloads.isEmpty()) {
                binding.tvTitle.text = ellatiaEntity.ellatia.title
                // Items without a cover image keep whatever the image view already shows.
                ellatiaEntity.ellatia.coverImageList.getOrNull(0)?.run {
                    ImageLoader2.loadImageNoStatic(binding.ivContent, url)
                }
                binding.rootLayout.setOnClickListener {
                    openEllatiaDetail(ellatiaEntity, pos)
                }
                binding.rootLayout.setOnTouchListener(TouchUtils.createTouchListener())
            }
        }

        override fun onViewRecycled() {
            // Clears the cover view so a reused holder does not keep the previous image.
            ImageManager.clearView(binding.ivContent)
        }

        private fun openEllatiaDetail(ellatiaEntity: UnifiedEllatiaEntity, pos: Int) {
            // Rapid repeat taps are dropped. When offline, a toast is shown and neither the
            // listener nor the detail page is reached.
            if (ClickUtils.isClickTooFast()) {
                return
            }
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastEx.makeText(itemContext.context, com.heytap.yoli.api_longvideo.R.string.yoli_network_connect_fail_string).show()
                return
            }
            try {
                // The listener hears the click before the detail page opens. Any throw from either
                // call is logged instead of propagating out of the click handler.
                itemEventListener.onItemClick(ellatiaEntity, pos)
                val ellatia = ellatiaEntity.ellatia
                ServiceRouter.getService(ITellaToManager::class.java)
                    .openTellaToDetail(ellatia.id, ellatia.index, from = ellatia.source)
            } catch (t: Throwable) {
                YoliLog.error(TAG, "onItemClick, openEllatiaDetail error: ${t.localizedMessage}")
            }
        }
    }

    inner class EllatiaCardMoreItemViewHolder(val binding: YoliMainEllatiaCardInnerItemMoreBinding) : BaseEllatiaCardItemViewHolder(binding.root) {
        override fun bind(pos: Int, payloads: MutableList<Any>) {
            // Theme is re-read on every bind, so a dark-mode switch shows up once the cell is
            // rebound.
            refreshArrow()
            binding.root.setOnClickListener {
                itemEventListener.onMoreClick(pos)
            }
        }

        override fun onViewRecycled() {
        }

        private fun updateArrow(isDarkMode: Boolean, color: Int) {
            // Both branches apply the same given color to arrow and text; only the arrow drawable
            // differs.
            if (isDarkMode) {
                binding.ivArrow.setImageResource(com.heytap.yoli.shortvideohome.R.drawable.yoli_main_ellatia_card_inner_more_dark)
                binding.ivArrow.setColorFilter(color)
                binding.tvMore.setTextColor(color)
            } else {
                binding.ivArrow.setImageResource(com.heytap.yoli.shortvideohome.R.drawable.yoli_main_ellatia_card_inner_more_normal)
                binding.ivArrow.setColorFilter(color)
                binding.tvMore.setTextColor(color)
            }
        }

        private fun refreshArrow() {
            val isDarkMode = AppUtilsVideo.isDarkMode(AppContextHolder.getInstance().getAppContext())
            val arrowColor = if (isDarkMode) {
                ResourceUtils.getColor(com.heytap.yoli.shortvideohome.R.color.yoli_main_ellatia_card_inner_color_deep)
            } else {
                ResourceUtils.getColor(com.heytap.yoli.shortvideohome.R.color.yoli_main_ellatia_card_inner_color_normal)
            }
            updateArrow(isDarkMode, arrowColor)
        }
    }

    companion object {
        private const val TAG = "EllatiaCardInnerAdapter"
    }
}
