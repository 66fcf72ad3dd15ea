/*
 * Handles the JS call "report" by logging the arguments' string form under the "report" tag. It
 * then always reports success, because no branch can fail.
 */
package jsapi.handlers

import app.log3.Logs
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.JsApiArguments
import com.heytap.webpro.jsapi.JsApiCallback
import com.heytap.webpro.jsapi.JsApiExecutor
import com.heytap.webpro.jsapi.JsApiFragment

@JsApi(method = "report")
class ReportJsApi : JsApiExecutor {
    override fun execute(fragment: JsApiFragment, apiArguments: JsApiArguments, callback: JsApiCallback) {
        Logs.debug("report", apiArguments.toString())
        callback.success()
    }
}
