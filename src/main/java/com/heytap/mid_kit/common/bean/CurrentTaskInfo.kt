package com.heytap.mid_kit.common.bean

import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean

/**
 *<pre class="prettyprint">
 * @Desc
 * 任务列表首页中显示为当前任务对应的任务信息
 *</pre>
 */
data class CurrentTaskInfo(
    var sid: String,
    var startTime: Long,
    var taskListForVipEntity: TaskListForVipEntity,
    var activityInfoBean: ActivityInfoBean
) {
}
