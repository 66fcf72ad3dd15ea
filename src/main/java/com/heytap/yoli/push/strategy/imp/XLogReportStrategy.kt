/*
 * Push strategy for video_rule_upload_log: the message content is passed as the day to
 * XLogReport.uploadXlogByDay together with the force flag, and null content returns false.
 */
package com.heytap.yoli.push.strategy.imp

import app.log4.YoliLog
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.log.model.report.XLogReport
import com.heytap.yoli.push.strategy.PushStrategy

/**
 * <p>
 * 日志上传策略
 */
object XLogReportStrategy : PushStrategy {
    private const val TAG = "LogReport-XLogReportStrategy"

    override fun getRule(): String {
        return "video_rule_upload_log"
    }

    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info(TAG, "processPuhMessage.msg:${msg}")
        val datetime = msg.content ?: return false
        XLogReport.uploadXlogByDay(datetime, msg.force)
        return true
    }

}
