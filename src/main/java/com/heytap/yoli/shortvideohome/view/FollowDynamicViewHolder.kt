/*
 * A view holder for the follow-feed card that keeps the inflated layout binding and hands it to
 * FollowDynamicItem.
 */
package com.heytap.yoli.shortvideohome.view

import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabListFollowDynamicItemBinding
import adapteritem.InflatedView

class FollowDynamicViewHolder(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, FollowDynamicViewHolder>,
) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter) {

    /**
     * Assumes the InflatedView content is this card's binding; any other binding fails the cast.
     */
    override val binding: YoliMaintabListFollowDynamicItemBinding =
        root.getContent() as YoliMaintabListFollowDynamicItemBinding

    /**
     * Used by FollowDynamicItem to reach the author strip.
     */
    fun getBinding4(): YoliMaintabListFollowDynamicItemBinding {
        return binding
    }

}
