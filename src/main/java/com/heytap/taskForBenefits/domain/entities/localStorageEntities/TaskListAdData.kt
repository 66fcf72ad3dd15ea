/*
 * Holds a task list's ad entries, one progress state per entry, and an integer type.
 */
package com.heytap.taskForBenefits.domain.entities.localStorageEntities

import androidx.annotation.Keep

import com.heytap.common.ad.bean.AdListBean

@Keep
data class TaskListAdData(
    val tasks:List<AdListBean> = emptyList(),
    val taskListViewProgressStates:List<TaskListViewProgressStateType> = emptyList(),
    val type: Int = 0
)
