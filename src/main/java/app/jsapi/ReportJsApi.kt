/*
 * Handles "report" by writing the arguments' string form to the debug log under the tag "report",
 * then answering success.
 */
package app.jsapi

import app.log3.Logs
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.d_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2

/**
 * 上报 JS API
 */
@JsApi(method = "report")
class ReportJsApi : d_2 {

    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        Logs.debug("report", apiArguments.toString())
        callback.success()
    }

}
