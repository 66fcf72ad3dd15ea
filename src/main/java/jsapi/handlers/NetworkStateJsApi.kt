/*
 * Answers the JS call "network_state" with a JSON object whose single network_state field names
 * the active connection type in upper case, read through the application context's
 * ConnectivityManager.
 */
package jsapi.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.JsApiArguments
import com.heytap.webpro.jsapi.JsApiCallback
import com.heytap.webpro.jsapi.JsApiExecutor
import com.heytap.webpro.jsapi.JsApiFragment
import org.json.JSONObject

@JsApi(method = "network_state")
class NetworkStateJsApi : JsApiExecutor {
    companion object {
        private const val networkStateName = "network_state"
        private const val noNetwork = "NO"
        private const val mobileType = "MOBILE"
    }

    private fun getNetworkType(context: Context): String {
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null when no network is active, which skips the let block and yields "NO".
        val info: NetworkInfo? = cm.activeNetworkInfo
        info?.let {
            var type: String = it.typeName.uppercase()
            // For mobile networks the extra info (e.g. APN) is reported instead
            if (mobileType.equals(type, ignoreCase = true)) {
                val extraInfo = it.extraInfo
                // A null or empty extraInfo keeps the plain "MOBILE" result.
                if (!TextUtils.isEmpty(extraInfo)) {
                    type = extraInfo.uppercase()
                }
            }
            // This return leaves getNetworkType itself, not just the let block, so the "NO"
            // fallback runs only when info is null.
            return type
        }
        return noNetwork
    }

    override fun execute(fragment: JsApiFragment, apiArguments: JsApiArguments, callback: JsApiCallback) {
        val context: Context = fragment.activity.applicationContext
        val root = JSONObject().put(networkStateName, getNetworkType(context))
        callback.success(root)
    }
}
