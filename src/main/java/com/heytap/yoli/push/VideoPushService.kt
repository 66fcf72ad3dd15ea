/*
 * Receives data push messages: onCreate initialises push preferences before any message is
 * handled, and processMessage runs the base handling and then passes messages with a non-null
 * context to PushServiceCommon.processAppMessage.
 */
package com.heytap.yoli.push

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.heytap.yoli.push.strategy.PushServiceCommon

/**
 * push 消息的接收者
 */
class VideoPushService : DataMessageCallbackService() {

    override fun onCreate() {
        super.onCreate()
        PushServiceCommon.initPrefs()
    }

    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        if (context == null) {
            return
        }
        PushServiceCommon.processAppMessage(context, message)
    }
}
