/*
 * A multi-type list adapter for TaskListRecommendationEntity rows that hands every view to
 * TaskRecommendationAdapter. The ItemContext given to the constructor goes to the base adapter,
 * and the factory set in init decides which item renders each row.
 */
package com.heytap.longvideo.cybebex.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import app.task.recommendation.TaskRecommendationAdapter
import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

/**
 * Adapter for Task for VIP module.
 */
class CybeBexContentAdapter(
    itemContext: ItemContext
) : AbsMultiItemTypeAdapter<TaskListRecommendationEntity, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {

    init {
        setAdapterItemFactory(object : AdapterItemFactory<TaskListRecommendationEntity, AbsMultiItemTypeAdapter.ViewHolder>(this) {
            // viewType is ignored, so every row type gets a new TaskRecommendationAdapter
            // instance.
            override fun instanceItemView(viewType: Int): AdapterItem<out TaskListRecommendationEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
                return TaskRecommendationAdapter()
            }
        })
    }
}
