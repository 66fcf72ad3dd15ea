/*
 * Diff callback for the local video list that delegates type-1 items to
 * SysLocalVideoListDiffUtilCallback. Items match by view type alone. Contents are compared per
 * type: type 4 is always equal, type 6 compares by recommendTitle, type 12 by
 * drareVanContentEntityLs, and type 1 by the wrapped callback's areItemsTheSame.
 */
package com.oplus.video

import androidx.recyclerview.widget.DiffUtil
import com.oplus.localvideo.adapter.SysLocalVideoListDiffUtilCallback
import com.oplus.localvideo.bean.SysAdapterItemInfo

class SysLocalVideoListDiffUtilCallbackExt(private val oldList: List<SysAdapterItemInfo>, private val newList: List<SysAdapterItemInfo>) :
    DiffUtil.Callback() {

    private val origin = SysLocalVideoListDiffUtilCallback(oldList, newList)

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].viewType == newList[newItemPosition].viewType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (newItem.viewType != oldItem.viewType) {
            return false
        }
        return when (newItem.viewType) {
            4 -> {
                true
            }
            6 -> {
                oldItem.recommendTitle == newItem.recommendTitle
            }
            1 -> {
                origin.areItemsTheSame(oldItemPosition, newItemPosition)
            }
            12 -> {
                oldItem.drareVanContentEntityLs == newItem.drareVanContentEntityLs
            }
            else -> {
                // Any other type counts as unchanged only at the same index, so such an item at a
                // new position is rebound.
                oldItemPosition == newItemPosition
            }
        }
    }
}
