/*
 * Accepts every exposure item, so each item that the adapter reports as exposed reaches
 * ExposureItemsListener without any filtering.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui.adapter

import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter

class ExposurePredicate : AbsExposedAdapter.ExposureFilter<TaskListRecommendationEntity> {
    override fun predicate(item: AbsExposedAdapter.ExposureItem<TaskListRecommendationEntity>): Boolean {
        return true
    }
}
