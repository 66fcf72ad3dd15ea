/*
 * Identifies which of the two task center pages a fragment is created for.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui

enum class TaskCenterPageType {
    IN_PROGRESS,
    UNLOCKED
}
