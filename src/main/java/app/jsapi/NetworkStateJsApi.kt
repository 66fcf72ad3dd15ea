/*
 * Handles "network_state" by answering with a JSON object whose "network_state" field names the
 * active connection type, or "NO" when no network is active.
 */
package app.jsapi

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.d_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2
import org.json.JSONObject

/**
 * JS API : 网络状态获取
 */
@JsApi(method = "network_state")
class NetworkStateJsApi : d_2 {

    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        val activity = fragment.activity
        // The application context is used to look up the connectivity service.
        val context: Context = activity.applicationContext
        val networkType = getNetworkType(context)
        val data = JSONObject().put(NETWORK_STATE, networkType)
        callback.success(data)
    }

    /**
     * 获取网络类型
     */
    private fun getNetworkType(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null) {
            // The type name is upper-cased, so "wifi" becomes "WIFI". For a mobile link, a
            // non-empty extraInfo replaces it, so "cmnet" becomes "CMNET". An empty extraInfo
            // leaves "MOBILE".
            var type = networkInfo.typeName.uppercase()
            if (NETWORK_MOBILE.equals(type, ignoreCase = true)) {
                val extraInfo = networkInfo.extraInfo
                if (!TextUtils.isEmpty(extraInfo)) {
                    type = extraInfo.uppercase()
                }
            }
            return type
        }
        // With no active network, the fixed "NO" marker is returned.
        return NETWORK_NO
    }

    companion object {
        private const val NETWORK_STATE = "network_state"
        private const val NETWORK_NO = "NO"
        private const val NETWORK_MOBILE = "MOBILE"
    }
}
