/*
 * Holds the route path string that identifies the task center screen.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui

object TaskCenterRoutes {
    const val taskCenterPath = "/taskCenter/TaskCenterActivity"
}
