/*
 * Push strategy for video_rule_app_command messages, dispatching on forceCommand. Code 1 uploads
 * logs for the day given in content, code 2 refreshes the push configuration and code 3 clears it,
 * both through PushConfigManager with the application context.
 */
package com.heytap.yoli.push.strategy.imp

import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.log.model.report.XLogReport
import com.heytap.yoli.push.strategy.PushConfigManager
import com.heytap.yoli.push.strategy.PushStrategy

/**
 * <p>
 * 执行后台指令
 * 1:上传日志
 * 2:刷新Push配置
 * 3:清除Push配置
 */
object VideoCommandStrategy : PushStrategy {

    private const val TAG = "VideoCommandStrategy"
    private const val COMMAND_UPLOAD_LOG = 1
    private const val COMMAND_REFRESH_CONFIG = 2
    private const val COMMAND_CLEAR_CONFIG = 3

    override fun getRule(): String {
        return "video_rule_app_command"
    }

    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info(TAG, "processPuhMessage.msg:${msg}")
        // Returns false for an unknown command code and for an upload command with null content;
        // every other case returns true after calling its action.
        when (msg.forceCommand) {
            COMMAND_UPLOAD_LOG -> {
                val datetime = msg.content ?: return false
                XLogReport.uploadXlogByDay(datetime, msg.force)
            }
            COMMAND_REFRESH_CONFIG -> refreshPushConfig()
            COMMAND_CLEAR_CONFIG -> clearPushConfig()
            else -> return false
        }
        return true
    }

    /**
     * 清除Push配置
     */
    private fun clearPushConfig() {
        val context = AppContextHolder.getInstance().appContext
        PushConfigManager.handleProcessExit(context)
    }

    /**
     * 刷新Push配置
     */
    private fun refreshPushConfig() {
        val context = AppContextHolder.getInstance().appContext
        PushConfigManager.refreshPushConfig(context)
    }
}
