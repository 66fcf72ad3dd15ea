/*
 * Sends a result back to a page's JavaScript callback. The call overloads build a JSON envelope
 * through JsApiUtils.createReturn, using code 0 for success, and pass it to callInside. callInside
 * embeds the envelope and the callback id in a javascript: URL that calls _callback on the
 * injected window object, then evaluates it on the main thread through WebViewHelper. A null
 * webview or a missing callback id turns the call into a logged no-op, and any failure is logged
 * rather than thrown.
 */
package com.ixtavio.cmn.jsapi.api;

import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.utils.JsApiUtils;
import com.ixtavio.cmn.jsapi.apiimpl.utils.WebViewHelper;

import java.util.Locale;

public class JsCallback {
    public static final String TAG = "JsCallback";
    private final String mInjectedName = "OposApi";
    //callback function name
    private final String mCallbackFunctionId;


    /**
     * Each of the three %s values (object name, callback id, payload) lands in the script, the
     * last two inside single quotes, which is why both are escaped in callInside.
     */
    private static final String CALLBACK_JS_FORMAT = "javascript:window.%s._callback('%s', '%s');";

    private IJsApiWebView mWebView;

    public JsCallback(String callbackFunctionId, IJsApiWebView webView) {
        this.mCallbackFunctionId = callbackFunctionId;
        this.mWebView = webView;
    }

    private void callInside(String val) {
        if (this.mWebView == null) {
            LogTool.w(TAG, "call failed, webview is null");
            return ;
        }

        try {
            //如果为没有callback，则不需要回调
            if (TextUtils.isEmpty(mCallbackFunctionId)|| mCallbackFunctionId.equalsIgnoreCase("null")){
                LogTool.i(TAG, "no need callback, mCallbackFunctionId is null");
                return;
            }

            if (val == null) {
                val = "";
            }
            // escape the value so it stays inside the single-quoted JS string literal
            val = val.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // The id gets the same escaping as the value, with backslashes replaced first.
            // Otherwise the backslashes added for quotes would be doubled: a'b must become a\'b,
            // not a\\'b.
            String callbackId = mCallbackFunctionId.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Example: id cb1 and value {"code":0} give javascript:window.OposApi._callback('cb1',
            // '{"code":0}');
            String callbackScript = String.format(Locale.US, CALLBACK_JS_FORMAT, mInjectedName, callbackId, val);
            LogTool.iArray(TAG, "call script:", callbackScript);
            WebViewHelper.getInstance().evaluateJavascriptOnMainThread(mWebView, callbackScript);
        } catch (Throwable e) {
            LogTool.e(TAG, "callback failed!", e);
        }
    }

    /**
     * Passes no data, so the JSON holds only code and message.
     */
    public void call(int code, String message) {
        call(code, message, null);
    }

    public void callSucc(String message) {
        call(0, message, null);
    }

    public void call(int code, String message, Object data) {
        String callbackResult = JsApiUtils.createReturn(code, message, data);
        this.call(callbackResult);
    }

    public void callSucc(String message, Object data) {
        call(0, message, data);
    }

    public void call(String jsonStr) {
        callInside(jsonStr);
    }
}
