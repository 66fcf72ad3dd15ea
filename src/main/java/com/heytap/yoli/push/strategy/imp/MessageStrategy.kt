/*
 * Forwards message-center notification pushes to NotificationStrategy and rejects every other
 * message style with false.
 */
package com.heytap.yoli.push.strategy.imp

import app.log4.YoliLog
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.strategy.PushStrategy

/**
 * Define message push strategy.
 */
internal object MessageStrategy : PushStrategy {

    private const val TAG = "Push-MessageStrategy"

    /**
     * Process message detail.
     */
    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info(TAG, "processPuhMessage.msg:$msg")
        // Only messages for which isMsgCenterNotification is true reach the notification strategy,
        // whose result is returned unchanged.
        if (!msg.isMsgCenterNotification()) {
            YoliLog.info(TAG, "processPuhMessage,message center push：abandon not support type push-${msg.messageStyle}")
            return false
        }
        YoliLog.info(TAG, "processPuhMessage,call notificationDelegate processPuhMessage")
        return getNotificationStrategy().processMessage(msg)
    }

    /**
     * NotificationStrategy is a singleton, resolved lazily on first use.
     */
    private val notificationDelegate by lazy { NotificationStrategy }

    private fun getNotificationStrategy(): NotificationStrategy {
        return notificationDelegate
    }

    override fun getRule(): String {
        return "video_rule_message"
    }
}
