/*
 * Receives the reward SDK's answer to one multi-time task query and logs it under the activity's
 * tag, prefixed with the queried task key.
 */
package com.heytap.longvideo.award.debug

import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskProgress
import app.log4.YoliLog

class MultiTimeTaskLogger(val activity: DebugTaskCenterActivity, val integer: Int) : IMultiTimeTaskCallback {

    override fun onFailed(errCode: Int, errMsg: String) {
        YoliLog.info(activity.logTag, "custom_task_$integer : errCode = $errCode , errMsg = $errMsg")
    }

    override fun onSuccess(taskProgress: TaskProgress) {
        // The logged text is whatever TaskProgress.toString produces.
        YoliLog.info(activity.logTag, "custom_task_$integer: $taskProgress")
    }
}
