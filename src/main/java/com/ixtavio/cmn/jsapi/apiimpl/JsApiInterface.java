/*
 * Exposes three methods to page JavaScript, each forwarding to one shared JsApiExecuter:
 * asynchronous invocation answered by callbackId, synchronous invocation returning a JSON string,
 * and probing whether an API exists.
 */
package com.ixtavio.cmn.jsapi.apiimpl;

import android.webkit.JavascriptInterface;

class JsApiInterface {

    private JsApiExecuter executer;

    public JsApiInterface(JsApiExecuter executer) {
        this.executer = executer;
    }

    @JavascriptInterface
    public void invokeApi(String api, String params, String callbackId) {
        executer.invoke(api, params, callbackId);
    }

    @JavascriptInterface
    public String callApi(String api, String callbackParam) {
        return executer.callApi(api, callbackParam);
    }

    @JavascriptInterface
    public String hasApi(String api) {
        return executer.hasApi(api);
    }
}
