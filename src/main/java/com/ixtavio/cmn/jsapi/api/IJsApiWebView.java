package com.ixtavio.cmn.jsapi.api;

/**
 * The web view the JS API bridge talks to.
 */
public interface IJsApiWebView {
    void addJavascriptInterface(Object obj, String interfaceName);

    void evaluateJavascript(String script);

    String getUrl();
}
