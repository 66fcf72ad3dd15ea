/*
 * Receives the reward SDK's answer to one one-time task query and logs it under the activity's
 * tag, prefixed with the queried task key.
 */
package com.heytap.longvideo.award.debug

import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskStatus
import app.log4.YoliLog

class OneTimeTaskLogger(val activity: DebugTaskCenterActivity, val integer: Int) : IOneTimeTaskCallback {

    override fun onFailed(errCode: Int, errMsg: String) {
        YoliLog.info(activity.logTag, "custom_task_$integer : errCode = $errCode , errMsg = $errMsg")
    }

    override fun onSuccess(taskStatus: TaskStatus) {
        // The logged text is whatever TaskStatus.toString produces.
        YoliLog.info(activity.logTag, "custom_task_$integer: $taskStatus")
    }
}
