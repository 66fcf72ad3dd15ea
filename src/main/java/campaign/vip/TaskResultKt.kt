package campaign.vip

import com.heytap.yoli.commoninterface.campaign.bean.TaskResult

// Maps a task result to the task status value used in statistics
fun TaskResult.toStatusText(): String = when (this) {
    // Any result other than these two, including any added later, reports as "in_progress".
    TaskResult.NOT_START -> "not_started"
    TaskResult.SUCCESS -> "closed"
    else -> "in_progress"
}
