/*
 * Adds task and VIP fields to an image ad and puts them in front of the parent's full and short
 * strings.
 */
package com.heytap.common.ad.bean

class YoliPrivaRiaImageAdInfo : YoliImageAdInfo() {
    var taskId: Long = 0
    var taskTag: String? = null
    var vipType: String? = null
    var openDays: Int = 0
    var vipToken: String? = null
    var isTaskIgnored: Boolean = false // 是否忽略对此任务的状态关注

    override fun toFullString(): String {
        // The full string includes vipToken; the short string below leaves it out.
        return "taskId=$taskId, taskTag=$taskTag, vipType=$vipType, openDays=$openDays, vipToken=$vipToken, ${super.toFullString()}"
    }

    override fun toShortString(): String {
        return "taskTag=$taskTag, openDays=$openDays${super.toShortString()}"
    }

}
