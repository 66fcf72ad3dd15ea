/*
 * Serializable holder for a task's ads, ids and counters, with checks that classify it as a
 * download or a reward task.
 */
package com.heytap.mid_kit.common.bean

import com.heytap.common.ad.bean.AdListBean

import java.io.Serializable

class TaskListForVipEntity : Serializable {
    var ads: List<AdListBean>? = null
    var activityId: String? = null
    var periodId: String? = null
    var type :Int = 0
    var showAppNum = -1
    var taskSize: Int = 0

    var resultStatus = -1

    var taskType:Int = 1
    /**
     * taskType 为 1 或存在广告时视为下载任务。
     */
    fun isDownloadTask(): Boolean {
        return if (taskType == 1) {
            true
        } else {
            val adTaskSize = ads?.size ?: 0
            adTaskSize > 0
        }
    }

    /**
     * Both this check and the download check can be true at once, for example with taskType 1 and
     * taskSize 3.
     */
    fun isRewardTask(): Boolean {
        return taskType == 2 ||taskSize > 0
    }
}
