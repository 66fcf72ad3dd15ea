/*
 * Handles the JS call "call". It reads a "number" argument and opens the system dialer prefilled
 * with it, reporting success, or it sends an illegal-argument response when no number is given.
 */
package jsapi.handlers

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.JsApiArguments
import com.heytap.webpro.jsapi.JsApiCallback
import com.heytap.webpro.jsapi.JsApiExecutor
import com.heytap.webpro.jsapi.JsApiFragment
import com.heytap.webpro.jsapi.JsApiResponse

@JsApi(method = "call")
class DialJsApi : JsApiExecutor {
    companion object {
        private const val dialMethod = "dial"
        private const val numberKey = "number"
    }

    private fun dialNumber(fragment: JsApiFragment, number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        // NEW_TASK lets the dialer start in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.activity.startActivity(intent)
    }

    override fun execute(fragment: JsApiFragment, apiArguments: JsApiArguments, callback: JsApiCallback) {
        val number = apiArguments.getString(numberKey)
        // Rejects both null and empty values, so no dialer opens for a blank number.
        if (TextUtils.isEmpty(number)) {
            JsApiResponse.invokeIllegal(callback)
            return
        }
        dialNumber(fragment, number)
        callback.success()
    }
}
