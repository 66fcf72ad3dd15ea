/*
 * Handles the "call" call by opening the system dialer with the string f returns for the "number"
 * key. ACTION_DIAL only pre-fills the dialer and does not place the call.
 */
package app.jsapi

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.JsApiResponse
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.d_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2

/**
 * 拨打电话 JS API
 */
@JsApi(method = "call")
class DialJsApi : d_2 {

    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        val number = apiArguments.f(NUMBER_KEY)
        // TextUtils.isEmpty is true for both null and "", so either answers illegal and starts
        // nothing.
        if (TextUtils.isEmpty(number)) {
            JsApiResponse.invokeIllegal(callback)
            return
        }

        dialNumber(fragment, number)
        callback.success()
    }

    /**
     * 拨打电话
     */
    private fun dialNumber(fragment: e_2, number: String?) {
        // Example: number "123" becomes the URI tel:123.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        // NEW_TASK starts the dialer as its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.activity.startActivity(intent)
    }

    companion object {
        private const val NUMBER_KEY = "number"
        private const val DIAL_NAME = "dial"
    }
}
