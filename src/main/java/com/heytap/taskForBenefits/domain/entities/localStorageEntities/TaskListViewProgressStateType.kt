package com.heytap.taskForBenefits.domain.entities.localStorageEntities

import androidx.annotation.Keep

/**
 * 任务列表中任务的进度状态
 * */
@Keep
enum class TaskListViewProgressStateType{
    /**
     * The order matters only if code compares ordinals; the states follow a task from untouched to
     * trial finished.
     */
    NOT_STARTED,//未开始
    IN_PROGRESS,//安装中
    PAUSED,//安装暂停
    DOWNLOADED,//安装完成
    FINISHED;//安装完成并试玩结束
}
