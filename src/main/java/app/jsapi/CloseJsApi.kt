/*
 * Handles the "close" call: finishes the fragment's activity when one is attached, and reports
 * success either way, even if nothing closed.
 */
package app.jsapi

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.d_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2

/**
 * 关闭页面 JS API
 */
@JsApi(method = "close")
class CloseJsApi : d_2 {

    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        fragment.activity?.finish()
        callback.success()
    }

}
