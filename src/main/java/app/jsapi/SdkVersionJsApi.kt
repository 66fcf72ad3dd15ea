/*
 * Handles "sdk_version" with a JSON object whose "version" field holds a fixed string. The
 * annotation sets uiThread to false, and no fragment or activity state is touched.
 */
package app.jsapi

import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.d_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2
import org.json.JSONObject

/**
 * 获取当前SDK的版本号
 */
@JsApi(method = "sdk_version", uiThread = false)
class SdkVersionJsApi : d_2 {

    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        val data = JSONObject().put(VERSION_KEY, "2.0.0-snapshot")
        callback.success(data)
    }

    companion object {
        private const val VERSION_KEY = "version"
    }

}
