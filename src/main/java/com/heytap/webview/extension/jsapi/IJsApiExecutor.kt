package com.heytap.webview.extension.jsapi

/** Runs one JS API call for a page. */
interface IJsApiExecutor {
    fun execute(fragment: IJsApiFragmentInterface, apiObject: JsApiObject, callback: IJsApiCallback)
}
