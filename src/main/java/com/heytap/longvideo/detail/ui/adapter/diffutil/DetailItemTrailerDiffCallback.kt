/*
 * Compares two episode lists for DiffUtil. Positions match when their ad flag agrees. Contents are
 * equal only for non-ad episodes with the same episode key, and the two skip indexes force one new
 * and one old position to report changed.
 */
package com.heytap.longvideo.detail.ui.adapter.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class DetailItemTrailerDiffCallback(
  private val oldList: List<EpisodeBean.EpisodesBean>,
  private val newList: List<EpisodeBean.EpisodesBean>,
  private val skipNewIndex: Int,
  private val skipOldIndex: Int,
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
    // Only the ad flag is compared, so two different episodes at the same position count as the
    // same item and are updated in place rather than moved.
    return oldItem?.isAdDataType == newItem?.isAdDataType && oldItem != null
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // These positions always rebind; for example, skipNewIndex 3 marks new position 3 changed
    // whatever its data. A negative index never matches, because positions start at 0.
    if (newItemPosition == skipNewIndex || oldItemPosition == skipOldIndex) {
      return false
    }
    val oldItem = oldList.getOrNull(oldItemPosition) ?: return false
    val newItem = newList.getOrNull(newItemPosition) ?: return false
    // Ad entries always rebind.
    if (newItem.isAdDataType) {
      return false
    }
    return PositionUtil.isSameEpisodeKey(
        Triple(newItem.vid, newItem.eid, newItem.sid),
        Triple(oldItem.vid, oldItem.eid, oldItem.sid),
        newItem.isFeatureVideo
    )
  }
}
