/*
 * Serializable record of one task's type, id, progress and done value.
 */
package com.heytap.mid_kit.common.bean

import java.io.Serializable

data class TaskStatus(
    val taskType: String,
    val taskId: String,
    val progress: Int,
    val done: Int
): Serializable
