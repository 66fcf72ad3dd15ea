/*
 * Tells DiffUtil how detail-page entries changed between two lists. Entries are matched by style
 * type, and any style type in changeStyleTypeList is forced to rebind.
 */
package com.heytap.longvideo.detail.ui.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

class DetailItemDiffCallback(
  private val oldList: List<DrareVanContentEntity>,
  private val newList: List<DrareVanContentEntity>,
  private val changeStyleTypeList: List<Int>,
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList.getOrNull(oldItemPosition)
    val newItem = newList.getOrNull(newItemPosition)
    // Both entries must exist and share a style type. If both lookups miss, the style types are
    // both null and compare equal, but the oldItem check still returns false.
    return oldItem?.styleType == newItem?.styleType && oldItem != null
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val newItem = newList.getOrNull(newItemPosition)?.styleType ?: return false
    // Listed style types report changed, so their holders rebind even when the data looks equal.
    return !changeStyleTypeList.contains(newItem)
  }
}
