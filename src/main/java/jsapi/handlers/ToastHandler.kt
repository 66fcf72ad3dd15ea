/*
 * Shows a native toast with the message the page sends. An empty message is answered as illegal.
 * The duration text picks the toast length, and then success is reported through the callback.
 */
package jsapi.handlers

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.JsApiResponse
import com.heytap.webpro.jsapi.c_2
import com.heytap.webpro.jsapi.d_2
import com.heytap.webpro.jsapi.e_2
import com.heytap.webpro.jsapi.i_2

@JsApi(
    method = "toast"
)
class ToastHandler : d_2 {
    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        val message: String? = apiArguments.f(
            MESSAGE_KEY
        )
        if (TextUtils.isEmpty(message)) {
            JsApiResponse.invokeIllegal(callback, "message is empty!")
            return
        }
        val duration: String = apiArguments.g(
            DURATION_KEY,
            SHORT_VALUE
        )
        // Only LONG or 1 give LENGTH_LONG. Anything else, including lowercase long, the default
        // SHORT or an unknown value, stays short.
        var intDuration: Int = Toast.LENGTH_SHORT
        when (duration) {
            LONG_VALUE, LONG_ALIAS_VALUE -> intDuration = Toast.LENGTH_LONG
            SHORT_VALUE -> {}
            else -> {}
        }
        val activity: Activity = fragment.activity
        // The application context is used, not the activity itself, so the toast does not hold a
        // reference to the activity.
        Toast.makeText(activity.applicationContext, message, intDuration).show()
        // default-argument call with the first argument left at its default
        c_2.b_2.d(callback, null, 1, null)
    }

    companion object {
        private const val MESSAGE_KEY = "message"
        private const val DURATION_KEY = "duration"
        private const val SHORT_VALUE = "SHORT"
        private const val LONG_VALUE = "LONG"
        private const val LONG_ALIAS_VALUE = "1"
    }
}
