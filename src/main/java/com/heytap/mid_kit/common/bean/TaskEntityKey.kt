/*
 * Keys a task by user, activity, period and package, and equality compares all four.
 */
package com.heytap.mid_kit.common.bean

import java.io.Serializable

data class TaskEntityKey(
    var userId: String?,
    var activityId: String?,
    var periodId: String?,
    var pkgName: String
) : Serializable
