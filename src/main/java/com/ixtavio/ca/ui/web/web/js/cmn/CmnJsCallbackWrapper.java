package com.ixtavio.ca.ui.web.web.js.cmn;

import com.ixtavio.ca.ui.web.web.js.impl.IJsCallback;
import com.ixtavio.cmn.jsapi.api.JsCallback;

/**
 * Hands the results of the web JS implementations (IJsCallback) back through the cmn JS bridge's
 * JsCallback; a null callback means the page asked for no answer.
 */
class CmnJsCallbackWrapper implements IJsCallback {
    private final JsCallback mJsCallback;

    CmnJsCallbackWrapper(JsCallback jsCallback) {
        mJsCallback = jsCallback;
    }

    @Override
    public void call(int code, String msg, Object data) {
        if (mJsCallback != null) {
            mJsCallback.call(code, msg, data);
        }
    }
}
