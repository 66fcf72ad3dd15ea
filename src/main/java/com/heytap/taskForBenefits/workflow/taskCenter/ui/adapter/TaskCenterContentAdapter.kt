/*
 * Adapter for recommendation entities whose factory ignores viewType and always creates a
 * TaskRecommendationDelegate, so every entity is drawn the same way. TaskCenterAdapter uses it for
 * the two-column recommendation grid and then attaches exposure tracking to it.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui.adapter

import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import app.tasks.TaskRecommendationDelegate

class TaskCenterContentAdapter(
    itemContext: ItemContext,
) : AbsMultiItemTypeAdapter<TaskListRecommendationEntity, AbsMultiItemTypeAdapter.ViewHolder>(
    itemContext
) {
    init {
        setAdapterItemFactory(object :
            AdapterItemFactory<TaskListRecommendationEntity, ViewHolder>(this) {
            override fun instanceItemView(viewType: Int): AdapterItem<out TaskListRecommendationEntity, out ViewHolder> {
                return TaskRecommendationDelegate()
            }
        })
    }
}
