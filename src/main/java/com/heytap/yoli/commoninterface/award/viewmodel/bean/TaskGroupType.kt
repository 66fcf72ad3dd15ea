/*
 * Task group kinds, each carrying the integer code stored in TaskInfo.taskGroupType.
 */
package com.heytap.yoli.commoninterface.award.viewmodel.bean

enum class TaskGroupType (val type: Int) {
    NEW             (0),
    DAILY           (1),
    LIMITED         (2),
}
