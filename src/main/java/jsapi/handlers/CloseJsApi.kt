/*
 * Handles the JS call "close" by finishing the hosting activity and then reporting success.
 */
package jsapi.handlers

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.JsApiArguments
import com.heytap.webpro.jsapi.JsApiCallback
import com.heytap.webpro.jsapi.JsApiExecutor
import com.heytap.webpro.jsapi.JsApiFragment

@JsApi(method = "close")
class CloseJsApi : JsApiExecutor {
    override fun execute(fragment: JsApiFragment, apiArguments: JsApiArguments, callback: JsApiCallback) {
        // With no attached activity, finish is skipped but success is still reported.
        fragment.activity?.finish()
        callback.success()
    }
}
