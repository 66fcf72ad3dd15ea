package com.heytap.webpro.tbl.jsapi;

/** Runs one bridge call for a page; see {@link BaseJsApiExecutor} and {@link JsApiRegister}. */
public interface JsApiExecutor {
    void execute(FragmentBridge fragment, JsApiArguments arguments, JsApiCallback callback);
}
