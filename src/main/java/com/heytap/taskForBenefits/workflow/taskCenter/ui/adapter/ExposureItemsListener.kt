/*
 * Reports recommendation items that the adapter has judged exposed to EpisodeCenterStatistics, one
 * event per item, tagged with the task_for_episode_center module and the item's title.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui.adapter

import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import app.task.episode.EpisodeCenterStatistics

class ExposureItemsListener : AbsExposedAdapter.ExposureListener<TaskListRecommendationEntity> {
    override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<TaskListRecommendationEntity>>) {
        val size = items.size
        // The index counts within this batch's items list, so the first item of every batch is
        // reported with index 0.
        for (index in 0 until size) {
            val videoItem = items[index].item
            val title = videoItem.title
            EpisodeCenterStatistics()
                .withModule(
                    module = "task_for_episode_center",
                    moduleTitle = title
                )
                .onRecommendListShown(
                    items[index],
                    index
                )
        }
    }
}
