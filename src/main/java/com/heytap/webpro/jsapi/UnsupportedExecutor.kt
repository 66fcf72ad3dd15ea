/*
 * Fallback executor that answers every call as unsupported and ignores its arguments.
 */
package com.heytap.webpro.jsapi

class UnsupportedExecutor : JsApiExecutor {

    override fun execute(fragment: JsApiFragment?, apiArguments: JsApiArguments?, callback: JsApiCallback) {
        JsApiResponse.invokeUnsupported(callback)
    }
}
