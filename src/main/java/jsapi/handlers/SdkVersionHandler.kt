/*
 * Answers the sdk_version call off the UI thread by passing the success callback a JSON object
 * whose version field is the fixed string 1.0.
 */
package jsapi.handlers

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.c_2
import com.heytap.webpro.jsapi.d_2
import com.heytap.webpro.jsapi.e_2
import com.heytap.webpro.jsapi.i_2
import org.json.JSONObject

@JsApi(
    method = "sdk_version",
    uiThread = false

)
class SdkVersionHandler : d_2 {
    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        val response = JSONObject().put(VERSION_KEY, "1.0")
        callback.success(response)
    }


    companion object {
        private const val VERSION_KEY = "version"
    }
}
