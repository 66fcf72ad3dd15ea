/*
 * Wraps a caller's AuthCallback. Failures are logged and forwarded, successes from URLs the client
 * allows are unpacked by response class before delivery, and all other successes pass through
 * unchanged.
 */
package app.auth.request

import com.heytap.mspsdk.auth.api.inter.AuthCallback
import httplog.AuthLogger
import org.json.JSONException
import org.json.JSONObject

class SignedResponseCallback(
    private val client: SignedRequestClient,
    private val url: String,
    private val responseClass: Class<*>,
    private val delegate: AuthCallback<Any?>
) : AuthCallback<Any?> {
    override fun onFailed(code: Int?, msg: String?) {
        msg?.let { AuthLogger.i(client.logTag, it) }
        delegate.onFailed(code, msg)
    }

    override fun onSuccess(result: Any?) {
        if (client.isAllowedUrl(url)) {
            if (responseClass == ByteArray::class.java) {
                delegate.onSuccess(result as ByteArray?)
            } else if (responseClass == String::class.java) {
                val resultStr  = result as String?
                val code: Int
                val payload: String
                try {
                    // For example, {"code":0,"data":"x"} delivers onSuccess("x") and
                    // {"code":5,"message":"m"} delivers onFailed(5, "m"). A missing field or
                    // non-JSON text becomes onFailed(-1, "data type error").
                    val responseJson = JSONObject(resultStr)
                    code = responseJson.getInt("code")
                    payload = if (code == 0) responseJson.getString("data") else responseJson.getString("message")
                } catch (e: JSONException) {
                    delegate.onFailed(-1, "data type error")
                    return
                }
                if (code == 0) {
                    delegate.onSuccess(payload)
                } else {
                    delegate.onFailed(code, payload)
                }
            } else {
                delegate.onFailed(-1, "data type error")
            }
            // Returning here keeps an unpacked response from also reaching the raw pass-through
            // below.
            return
        }
        delegate.onSuccess(result)
    }
}
