/*
 * Adapter for task item entities whose factory ignores viewType and always creates a
 * TaskCenterItemDelegate. TaskCenterAdapter uses it for both the unlocking and the unlocked
 * sections; the unlocking section gets its data in reversed order.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui.adapter

import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import app.tasks.TaskCenterItemDelegate

class TaskCenterUnlockAdapter(itemContext: ItemContext) :
    AbsMultiItemTypeAdapter<TaskCenterTaskItemEntity, AbsMultiItemTypeAdapter.ViewHolder>(
        itemContext
    ) {
    init {
        setAdapterItemFactory(object :
            AdapterItemFactory<TaskCenterTaskItemEntity, ViewHolder>(this) {
            override fun instanceItemView(viewType: Int): AdapterItem<out TaskCenterTaskItemEntity, out ViewHolder> {
                return TaskCenterItemDelegate()
            }
        })
    }
}
