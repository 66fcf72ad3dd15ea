/*
 * Shows the task center page as a list of sections, one per TaskCenterItem variant.
 * getItemViewType returns a layout resource id. onCreateViewHolder uses that id both to inflate
 * the view and to choose the matching holder subclass, and onBindViewHolder casts the holder to
 * that same subclass. On every bind, each list section is filled by a nested RecyclerView that
 * gets a new adapter and layout manager. The recommendation grid also gets exposure tracking.
 * ListAdapter runs ListItemDiffCallback on submitted lists to decide which sections are moved,
 * inserted or rebound.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui.adapter

import com.heytap.taskForBenefits.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.heytap.longvideo.cybebex.adapter.RecycleViewItemDecoration
import com.heytap.taskForBenefits.workflow.taskCenter.ui.diffutil.ListItemDiffCallback
import com.heytap.taskForBenefits.workflow.taskCenter.ui.viewholder.ListItemViewHolder
import adapteritem.ItemContext
import taskcenter.TaskCenterItem

class TaskCenterAdapter(val itemContext: ItemContext) :
    ListAdapter<TaskCenterItem, ListItemViewHolder>(ListItemDiffCallback()) {

    /**
     * viewType is the layout id from getItemViewType, so it can be inflated directly; attachToRoot
     * is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.unlocking_episode_item_layout -> ListItemViewHolder.UnlockingItemViewHolder(
                view
            )

            R.layout.recommend_recycle_view_item_layout -> ListItemViewHolder.RecommendItemViewHolder(
                view
            )

            R.layout.unlocked_episode_item_layout -> ListItemViewHolder.UnlockedItemViewHolder(
                view
            )

            R.layout.miss_unlocked_episode_item_layout -> ListItemViewHolder.MissUnlockedItemViewHolder(
                view
            )

            else -> {
                // Reached only if getItemViewType returns a layout id that this when does not
                // handle.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Each cast below depends on getItemViewType and onCreateViewHolder pairing a variant with the
     * same holder class; a mismatch throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        val data = getItem(position)
        when (data) {
            is TaskCenterItem.UnlockingEpisodeItem -> {
                val viewHolder = holder as ListItemViewHolder.UnlockingItemViewHolder
                // A new adapter on every bind means a recycled holder never shows the data of the
                // section it held before.
                val unlockingAdapter = TaskCenterUnlockAdapter(itemContext)
                viewHolder.recyclerView.layoutManager =
                    LinearLayoutManager(itemContext.context).apply {
                        reverseLayout = false
                    }
                viewHolder.recyclerView.adapter = unlockingAdapter
                // reversed() returns a new list in opposite order, so messages [a, b, c] display
                // as c, b, a; reverseLayout is false, so this list alone sets the order.
                unlockingAdapter.setDataList(data.unlockingMessageItems.reversed())
            }

            is TaskCenterItem.RecommendItem -> {
                val viewHolder = holder as ListItemViewHolder.RecommendItemViewHolder
                val recommendAdapter = TaskCenterContentAdapter(itemContext)
                viewHolder.recyclerView.layoutManager =
                    GridLayoutManager(itemContext.context, 2).apply {
                        reverseLayout = false
                    }
                // The decoration is added only once per RecyclerView, so a recycled holder keeps a
                // single decoration across binds.
                if (viewHolder.recyclerView.itemDecorationCount == 0) {
                    viewHolder.recyclerView.addItemDecoration(
                        RecycleViewItemDecoration(
                            2, 8F, 12F
                        )
                    )
                }
                viewHolder.recyclerView.adapter = recommendAdapter
                recommendAdapter.setDataList(data.recommendContent)
                // The content adapter is new on each bind, so exposure settings must be applied
                // again every time.
                configureExposure(recommendAdapter)
            }

            is TaskCenterItem.UnlockedEpisodeItem -> {
                val viewHolder = holder as ListItemViewHolder.UnlockedItemViewHolder
                val unlockedAdapter = TaskCenterUnlockAdapter(itemContext)
                viewHolder.recyclerView.layoutManager =
                    LinearLayoutManager(itemContext.context).apply {
                        reverseLayout = false
                    }
                viewHolder.recyclerView.adapter = unlockedAdapter
                unlockedAdapter.setDataList(data.unlockedMessageItems)
            }

            is TaskCenterItem.MissUnlockedEpisodeItem -> {
                val viewHolder = holder as ListItemViewHolder.MissUnlockedItemViewHolder
                // This section has no nested list; it only shows the empty-state view with the
                // item's message and raw resource.
                viewHolder.stateView.setMsgTextColor(R.color.benefits_task_center_normal_unlock_title)
                viewHolder.stateView.showSpecifiedStyleEmptyView(
                    data.noDataMessage,
                    data.rawResourceId
                )
            }
        }
    }

    /**
     * Items count as exposed after 1000 ms, 0F is passed as the default out percent, and every
     * item then goes to ExposureItemsListener.
     */
    fun configureExposure(adapter: TaskCenterContentAdapter) {
        adapter.apply {
            setDefaultExposureTime(1000L)
            setDefaultOutPercent(0F)
            /* 设置要监听的数据回调和过滤器*/
            setExposureFunc(ExposureItemsListener(), ExposurePredicate())
        }
    }

    /**
     * This when has no else branch, so a new TaskCenterItem variant fails to compile here until it
     * is given a layout; onCreateViewHolder must then handle that layout as well.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when (data) {
            is TaskCenterItem.UnlockingEpisodeItem -> {
                R.layout.unlocking_episode_item_layout
            }

            is TaskCenterItem.RecommendItem -> {
                R.layout.recommend_recycle_view_item_layout
            }

            is TaskCenterItem.UnlockedEpisodeItem -> {
                R.layout.unlocked_episode_item_layout
            }

            is TaskCenterItem.MissUnlockedEpisodeItem -> {
                R.layout.miss_unlocked_episode_item_layout
            }
        }
    }
}
