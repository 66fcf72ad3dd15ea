/*
 * Handles the "toast" JS API call: it reads a message and an optional duration from the arguments,
 * shows a toast using the host activity's application context, and reports success to the
 * callback. A null or empty message gets an illegal-argument response instead, and no toast is
 * shown.
 */
package app.jsapi

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.FragmentBridge
import com.heytap.webpro.tbl.jsapi.JsApiArguments
import com.heytap.webpro.tbl.jsapi.JsApiCallback
import com.heytap.webpro.tbl.jsapi.JsApiExecutor
import com.heytap.webpro.tbl.jsapi.JsApiResponse

@JsApi(method = "toast")
class ToastJsApi : JsApiExecutor {
    companion object {
        private const val MESSAGE_KEY = "message"
        private const val DURATION_KEY = "duration"
        private const val SHORT_VALUE = "SHORT"
        private const val LONG_VALUE = "LONG"
        private const val ONE_VALUE = "1"
    }

    override fun execute(
        fragment: FragmentBridge,
        apiArguments: JsApiArguments,
        callback: JsApiCallback
    ) {
        val message = apiArguments.getString(MESSAGE_KEY)
        if (TextUtils.isEmpty(message)) {
            JsApiResponse.invokeIllegal(callback, "message is empty!")
            return
        }
        val durationValue = apiArguments.getString(DURATION_KEY, SHORT_VALUE)
        // The match is exact and case-sensitive: only "LONG" or "1" give a long toast. A missing
        // duration defaults to "SHORT", and any other text, such as "long" or "2", falls back to
        // short.
        val duration = when (durationValue) {
            LONG_VALUE, ONE_VALUE -> Toast.LENGTH_LONG
            else -> Toast.LENGTH_SHORT
        }
        val activity: Activity = fragment.activity
        val toast = Toast.makeText(activity.applicationContext, message, duration)
        toast.show()
        callback.success()
    }
}
