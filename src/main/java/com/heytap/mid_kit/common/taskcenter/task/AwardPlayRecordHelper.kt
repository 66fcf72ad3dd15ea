/*
 * Turns one finished video play into task-progress updates, either locally through TaskRecordModel
 * or by reporting to VideoPlayTimeHelper. updateLocalTaskRecord picks the small or short video
 * path by isSmall. Both paths bump count tasks only when play time reaches the threshold, and pass
 * the play time to time tasks on every call. updateServerTaskRecord sends count and time reports
 * separately and only logs the ones that succeed.
 */
package com.heytap.mid_kit.common.taskcenter.task

import app.log4.YoliLog
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper

object AwardPlayRecordHelper {
    private const val TAG = "AwardPlayRecordHelper"
    /**
     * Compared with >=, so a play time of 3000 counts toward the count tasks but 2999 does not.
     */
    private const val VIDEO_COUNT_TASK_MIN_TIME = 3000

    private fun updateShortTaskRecord(videoId: String, totalPlayTime: Long) {
        val taskRecordModel: TaskRecordModel = TaskRecordModel.getInstance()
        // 视频播放>3秒 成功
        if (totalPlayTime >= VIDEO_COUNT_TASK_MIN_TIME) {
            taskRecordModel.updateTaskRecord(15, videoId, 0)
            taskRecordModel.updateTaskRecord(16, videoId, 0)
        }
        // Time tasks get the raw play time with an empty id even below the threshold, so a play of
        // 1200 still passes 1200 to types 21 and 22.
        taskRecordModel.updateTaskRecord(21, "", totalPlayTime)
        taskRecordModel.updateTaskRecord(22, "", totalPlayTime)
    }

    private fun updateSmallTaskRecord(videoId: String, totalPlayTime: Long) {
        val taskRecordModel: TaskRecordModel = TaskRecordModel.getInstance()
        if (totalPlayTime >= VIDEO_COUNT_TASK_MIN_TIME) {
            taskRecordModel.updateTaskRecord(15, videoId, 0)
            // 视频播放>3秒，小视频
            taskRecordModel.updateTaskRecord(17, videoId, 0)
        }
        taskRecordModel.updateTaskRecord(21, "", totalPlayTime)
        taskRecordModel.updateTaskRecord(23, "", totalPlayTime)
    }

    fun updateLocalTaskRecord(videoId: String, totalPlayTime: Long, isSmall: Boolean) {
        if (isSmall) {
            updateSmallTaskRecord(videoId, totalPlayTime)
        } else {
            updateShortTaskRecord(videoId, totalPlayTime)
        }
    }

    fun updateServerTaskRecord(videoId: String, totalPlayTime: Long, isSmall: Boolean) {
        // An empty id skips both server reports.
        if (videoId.isNullOrEmpty()) return
        // Time task type is 23 for small videos and 22 otherwise, matching the types the local
        // paths use for time.
        val typeTime: Int = if (isSmall) 23 else 22
        if (VideoPlayTimeHelper.reportVideoCountStatus(videoId, totalPlayTime, false)) {
            YoliLog.debug(
                TAG,
                "updateServerTaskRecordByPosition isSmallVideo count, id: %s , success",
                videoId
            )
        }
        if (VideoPlayTimeHelper.reportVideoTimeStatus(typeTime, totalPlayTime, videoId)) {
            YoliLog.debug(
                TAG,
                "updateServerTaskRecordByPosition isSmallVideo time, id: %s , success",
                videoId
            )
        }
    }

}
