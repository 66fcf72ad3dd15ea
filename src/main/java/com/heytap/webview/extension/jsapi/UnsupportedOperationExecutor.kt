package com.heytap.webview.extension.jsapi

import com.heytap.webpro.jsapi.JsApiResponse

/** Answers a JS API that nothing handles: code 3, unsupported. */
class UnsupportedOperationExecutor : IJsApiExecutor {
    override fun execute(fragment: IJsApiFragmentInterface, apiObject: JsApiObject, callback: IJsApiCallback) {
        JsApiResponse.invokeUnsupported(callback)
    }
}
