package com.coloros.yoli.push

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.heytap.yoli.push.strategy.PushServiceCommon

/**
 * Receives push messages addressed to the app's former package name; a message is handled as
 * com.heytap.yoli.push.VideoPushService handles it.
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
