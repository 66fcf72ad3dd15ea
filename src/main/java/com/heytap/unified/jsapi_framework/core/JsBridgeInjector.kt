/*
 * Attaches one bridge object to a web view: it registers it with the manager, binds the view, adds
 * the non-null API objects and exposes it to scripts.
 */
package com.heytap.unified.jsapi_framework.core

/**
 * bridge jsObject
 */
class JsBridgeInjector {

    private var jsObject: UnifiedJsBridgeObject = UnifiedJsBridgeObject ()

    /**
     * inject
     */
    fun injectJsObjects(webView: JsWebView, jsObjects: List<Any?>) {
        UnifiedJsBridgeManager.instance.registerJsBridgeObject(webView, jsObject)
        jsObject.setWebView(webView)
        jsObject.registerJsObjects(jsObjects.filterNotNull())
        webView.addJavascriptInterface(jsObject, "HeytapApi")
    }

    fun jsObject() : UnifiedJsBridgeObject{
        return jsObject
    }
}
