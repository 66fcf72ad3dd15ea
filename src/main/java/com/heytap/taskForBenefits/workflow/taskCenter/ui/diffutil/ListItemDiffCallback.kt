/*
 * Tells DiffUtil how TaskCenterItem sections relate across list updates. Two sections count as the
 * same item only when they are the same variant with equal inner lists. Items of different
 * variants never match, and MissUnlockedEpisodeItem pairs fall to else, so they never match
 * either. For example, if an unlocking section's message list changes, it is treated as a removal
 * plus an insertion, not a rebind in place.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import taskcenter.TaskCenterItem

class ListItemDiffCallback : DiffUtil.ItemCallback<TaskCenterItem>() {
    override fun areItemsTheSame(oldItem: TaskCenterItem, newItem: TaskCenterItem): Boolean {
        return when {
            oldItem is TaskCenterItem.UnlockingEpisodeItem && newItem is TaskCenterItem.UnlockingEpisodeItem -> {
                oldItem.unlockingMessageItems == newItem.unlockingMessageItems
            }

            oldItem is TaskCenterItem.RecommendItem && newItem is TaskCenterItem.RecommendItem -> {
                oldItem.recommendContent == newItem.recommendContent
            }

            oldItem is TaskCenterItem.UnlockedEpisodeItem && newItem is TaskCenterItem.UnlockedEpisodeItem -> {
                oldItem.unlockedMessageItems == newItem.unlockedMessageItems
            }

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: TaskCenterItem, newItem: TaskCenterItem): Boolean {
        // DiffUtil calls this only after areItemsTheSame is true; it compares the whole item with
        // equals.
        return oldItem == newItem
    }

}
