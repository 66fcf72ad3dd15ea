/*
 * Typed view holders for a task-center list. Each subtype looks up one child view from its item
 * layout once, when it is built, so an adapter can bind by subtype without calling findViewById
 * again.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui.viewholder

import com.heytap.taskForBenefits.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.widget.status.StateView

/**
 * Sealed, so a when over these holders can cover all four subtypes. Three of them wrap a nested
 * RecyclerView and the fourth wraps a StateView.
 */
sealed class ListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class RecommendItemViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_recommend)
    }

    class UnlockedItemViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_unlocked)
    }

    class UnlockingItemViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_unlocking)
    }

    class MissUnlockedItemViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        val stateView: StateView = itemView.findViewById(R.id.stateView)
    }
}
