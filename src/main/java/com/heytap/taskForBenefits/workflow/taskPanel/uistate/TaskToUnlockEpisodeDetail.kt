/*
 * Holds the unlock-episode task detail the panel shows, and turns its raw rule text and expiry
 * timestamp into display strings. Only downloadButtonState is a var, so it can be changed in place
 * while the other fields stay fixed.
 */
package com.heytap.taskForBenefits.workflow.taskPanel.uistate

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListAdData
import com.heytap.video.pb.pojo.common.AppInfoBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 任务解锁详情
 *
 * @param activityId 解锁任务的id
 * @param days 已经连续完成的天数
 * @param validTime 该任务的有效期开始时间，为10位时间戳
 * @param expiredTime 该任务的有效期结束时间，为10位时间戳
 * @param taskRuleDes 任务规则描述
 * @param downloadButtonState 安装按钮状态
 */
data class TaskToUnlockEpisodeDetail(
    val activityId: String = "",
    val days: String = "",
    val validTime: String = "",
    val expiredTime: String = "",
    val hasLocked: Boolean = false,
    val taskRuleDes: String = "",
    var downloadButtonState: TaskToUnlockEpisodePanelDownloadButtonState = TaskToUnlockEpisodePanelDownloadButtonState.NOT_START,
    val openingApkName: AppInfoBean? = null,
    val taskListAdData: TaskListAdData = TaskListAdData()
) {

    /**
     * 格式化后的任务规则文本，带序号且分行。
     */
    fun formatTaskRules(): String {
        // Text before the first "•" is kept unnumbered, and each later piece is numbered from 1;
        // "Intro•A•B" becomes "Intro\n1、A；\n2、B。". Text without "•" comes back trimmed, and empty
        // text gives "".
        return taskRuleDes
            .split("•")
            .mapIndexed { index, rule ->
                val trimmedRule = rule.trim()
                when (index) {
                    0 -> trimmedRule // 第一条不加序号
                    // The last piece ends with "。" and the others with "；". A single piece matches
                    // index 0 first, so it gets no number.
                    taskRuleDes.split("•").size - 1 -> "$index、$trimmedRule。"
                    else -> "$index、$trimmedRule；"
                }
            }
            .joinToString("\n")
    }


    fun getExpireDateText(): String {
        return if (expiredTime.isNotEmpty()) {
            val dateFormat = SimpleDateFormat("M月d日", Locale.getDefault())
            // expiredTime is read as seconds and multiplied by 1000 for Date; a non-numeric value
            // throws NumberFormatException.
            val date = Date(expiredTime.toLong() * 1000)
            dateFormat.format(date)
        } else {
            ""
        }
    }
}
