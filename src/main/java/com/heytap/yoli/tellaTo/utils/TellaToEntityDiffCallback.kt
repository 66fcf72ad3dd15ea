package com.heytap.yoli.tellaTo.utils

import androidx.recyclerview.widget.DiffUtil
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * Callback class that computes the difference between two sets of
 * DrareVanContentEntity objects to help RecyclerView determine
 * which items need to be updated, inserted, or removed.
 *
 * @property oldList The list of previously displayed items.
 * @property newList The new list of items to be displayed.
 */
class TellaToEntityDiffCallback(
    private val oldList : List<DrareVanContentEntity>,
    private val newList : List<DrareVanContentEntity>
): DiffUtil.Callback() {
    /**
     * Returns the size of the old list.
     */
    override fun getOldListSize(): Int {
        return oldList.size
    }

    /**
     * Returns the size of the new list.
     */
    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Called by the DiffUtil to decide whether two objects represent the same Item.
     * Object equality (equals) is used to check identity.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Equality is used for both identity and content, so any changed field makes DiffUtil
        // treat the entry as a removal plus an insertion rather than a change.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Called by the DiffUtil to decide whether two items have the same data.
     * Here, object equality (equals) is used to check content sameness.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This only returns false if equals is non-reflexive, because areItemsTheSame has already
        // matched on the same equality.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
