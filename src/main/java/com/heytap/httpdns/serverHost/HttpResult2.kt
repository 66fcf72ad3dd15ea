package com.heytap.httpdns.serverHost

import com.heytap.common.Logger
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.env.HeaderNames
import com.heytap.nearx.net.IResponse

/**
 * One answer of the DNS server as its callers read it: whether it succeeded, the body text and a
 * message (the error on failure). A failed call is built directly with the error as errMsg.
 */
class HttpResult2(
    val response: IResponse? = null,
    val isSuccess: Boolean = false,
    val body: String? = null,
    errMsg: String? = null
) {

    val message: String? = errMsg

    /** The response's headers (null without a response). */
    val header: Map<String, String>? get() = response?.header

    companion object factory {

        /**
         * A response succeeds when it came back with a 2xx code. A request that asks for the
         * server's signature (the httpdns-signature header) is refused: the key that verifies it
         * is not in the app, so no signed answer can be checked ([env] does not change that).
         */
        fun create(
            tag: String,
            url: String,
            response: IResponse?,
            isCheckSign: Boolean,
            env: EnvConfig,
            logger: Logger?
        ): HttpResult2 {
            if (response == null) {
                logger?.w(tag, "no response from $url")
                return HttpResult2(errMsg = "response is null")
            }
            if (response.code !in 200..299) {
                logger?.w(tag, "request $url failed: ${response.code} ${response.message}")
                return HttpResult2(response, false, null, "code ${response.code}: ${response.message}")
            }
            if (isCheckSign) {
                logger?.w(tag, "cannot verify the ${HeaderNames.signatureHeader} of $url: no key")
                return HttpResult2(response, false, null, "signature check failed")
            }
            return HttpResult2(response, true, response.bodyText(), response.message)
        }
    }
}
