package app.auth.request

import com.heytap.mspsdk.auth.api.inter.AuthCallback
import httplog.AuthLogger
import org.json.JSONObject

/**
 * Wraps the caller's callback. For allowed URLs it unwraps the response by its declared type.
 */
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
        // Responses from URLs not in the list are passed through unchanged.
        if (client.isAllowedUrl(url)) {
            if (responseClass == ByteArray::class.java) {
                delegate.onSuccess(result as ByteArray?)
            } else if (responseClass == String::class.java) {
                val resultStr  = result as String?
                val responseJson = JSONObject(resultStr)
                // A code of 0 means success, and only data is forwarded. Any other code is
                // reported through onFailed with the server's message.
                if (responseJson.getInt("code") == 0) {
                    delegate.onSuccess(responseJson.getString("data"))
                } else {
                    delegate.onFailed(responseJson.getInt("code"), responseJson.getString("message"))
                }
            } else {
                // Any type other than ByteArray or String is reported as a failure with code -1.
                delegate.onFailed(-1, "data type error")
            }
            return
        }
        delegate.onSuccess(result)
    }
}
