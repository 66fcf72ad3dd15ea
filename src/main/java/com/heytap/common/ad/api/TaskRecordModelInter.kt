/*
 * A host callback that records a task by type, optional subtype and timestamp.
 */
package com.heytap.common.ad.api

interface TaskRecordModelInter {
    fun updateTaskRecord(taskType: Int, taskSubType: String?, timeStamp: Long)
}
