/*
 * Holds the prize record page address, chosen once from YoliEnvironment.env when the object is
 * first accessed. Because it is a var, callers can replace it later.
 */
package app.task2

import com.heytap.login.yoli.YoliEnvironment

object PrizeRecordUrlHolder {
    // 环境为 0 时使用正式地址，否则使用测试地址
    var prizeRecordUrl = if (YoliEnvironment.env == 0) {
        "https://media.example/userfiles/cms/video_task_center/prizeRecord.html"
    } else {
        "https://media-test.example/userfiles/cms/video_task_center/prizeRecord.html"
    }
}
