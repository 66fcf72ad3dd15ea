package com.heytap.webpro.jsapi;

/** Runs one bridge method for a page (registered by its {@code @JsApi} annotation). */
public interface JsApiExecutor {
    void execute(JsApiFragment fragment, JsApiArguments apiArguments, JsApiCallback callback);
}
