/*
 * Groups integer codes for the task center: the task center kind, the task kind, the app states
 * read when fetching coin task status, and the progress values sent when updating it.
 */
package com.heytap.mid_kit.common.taskcenter.task

object TaskConstants {
    /**
     * 任务中心类型
     */
    object TaskCenterType {
        const val CREDITS = 0 //积分任务
        const val COINS = 1 //金币任务
        const val PANGOLIN = 2 //穿山甲广告任务
    }

    /**
     * 任务类型
     */
    object TaskType {
        const val TYPE_VIDEO_TIME = 1
        const val TYPE_VIDEO_COUNT = 2
        const val TYPE_DOWNLOAD_APP = 3
        const val TYPE_RED_PACKET_DIALOG = 4
    }

    /**
     * 获取金币任务状态类型
     */
    object AppStatus {
        /**
         * AppStatus and AppProgress reuse numbers with different meanings. For example, 3 is
         * SUBSCRIBE here but OPEN_DONE in AppProgress, so the two sets are not interchangeable.
         */
        const val DOWNLOAD_START = -1 // 未开始下载
        const val DOWNLOAD_DONE = 1 // 下载完成
        const val OPENED = 2 // 已打开
        const val SUBSCRIBE = 3 // 已预约
    }

    /**
     * 更新金币task状态时的状态类型
     */
    object AppProgress {
        const val DOWNLOAD = -1 // 下载开始
        const val NORMAL = 0 // 重置
        const val DOWNLOAD_DONE = 1 // 下载完成
        const val OPEN = 2 // 打开
        const val OPEN_DONE = 3 // 打开完成
        const val SUBSCRIBE = 4 // 预约
        const val SUBSCRIBE_DONE = 5 // 预约完成
    }
}
