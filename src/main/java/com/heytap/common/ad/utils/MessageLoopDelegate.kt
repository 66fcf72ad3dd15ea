package com.heytap.common.ad.utils

import android.os.Handler
import android.os.Message
import app.log4.YoliLog
import java.lang.ref.WeakReference

/**
 * Handler.Callback that forwards each message to the real callback, held weakly so a handler on a
 * long-lived looper does not keep its owner alive. A callback that throws is logged and the
 * message counts as handled, so one bad message cannot stop the looper thread.
 */
class MessageLoopDelegate(callback: Handler.Callback) : Handler.Callback {

    private val callbackRef = WeakReference(callback)

    override fun handleMessage(msg: Message): Boolean {
        val callback = callbackRef.get() ?: return false
        return try {
            callback.handleMessage(msg)
        } catch (e: Throwable) {
            YoliLog.errorThrown(TAG, e, "handleMessage what=%d failed", msg.what)
            true
        }
    }

    companion object {
        private const val TAG = "MessageLoopDelegate"
    }
}
