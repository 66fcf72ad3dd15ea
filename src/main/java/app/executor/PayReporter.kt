package app.executor

import android.content.Context
import device.info.PayLog

/** Reports a pay request of the MSP pay handler to the pay flow's log. */
object PayReporter {

    @JvmStatic
    fun reportPayRequest(context: Context, request: Any?, methodName: String?, waitCheck: String) {
        PayLog.log("pay request from ${context.packageName}: method=$methodName waitCheck=$waitCheck request=$request")
    }
}
