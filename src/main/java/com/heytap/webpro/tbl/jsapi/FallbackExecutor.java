package com.heytap.webpro.tbl.jsapi;

/** The executor of a bridge method that nothing handles: it answers "unsupported". */
public class FallbackExecutor implements JsApiExecutor {
    @Override
    public void execute(FragmentBridge fragment, JsApiArguments arguments, JsApiCallback callback) {
        JsApiResponse.invokeUnsupported(callback);
    }
}
