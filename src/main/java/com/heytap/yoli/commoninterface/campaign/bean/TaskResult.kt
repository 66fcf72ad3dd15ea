/*
 * Three task states: not started, in progress, or succeeded.
 */
package com.heytap.yoli.commoninterface.campaign.bean

enum class TaskResult {
    SUCCESS,
    IN_PROGRESS,
    NOT_START
}
