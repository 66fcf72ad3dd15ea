/*
 * Runs Runnable message objects on the main thread and ignores any other payload. Any Exception is
 * logged instead of escaping handleMessage.
 */
package app.util.common

import android.os.Handler
import android.os.Looper
import android.os.Message

class MainThreadHandler : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message?) {
        if (msg == null) {
            return
        }
        val any = msg.obj
        if (any is Runnable) {
            try {
                any.run()
            } catch (e: Exception) {
                LogHelper.logError(throwable = e)
            }
        }
    }

}
