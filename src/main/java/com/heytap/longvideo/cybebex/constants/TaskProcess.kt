/*
 * Five task progress stages; ordinals follow declaration order.
 */
package com.heytap.longvideo.cybebex.constants

enum class TaskProcess {
    TASK_PROCESS_START,
    TASK_PROCESS_BEHIND_HALF,
    TASK_PROCESS_OVER_HALF,
    TASK_PROCESS_COMPLETE,
    TASK_PROCESS_RECEIVE
}
