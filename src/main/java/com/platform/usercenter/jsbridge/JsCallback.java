package com.platform.usercenter.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The page's callback of one bridge call: the result goes back to the page as a call of its
 * JS function (the call's "callback" name) with {"success", "data", "msg"}, on the main thread.
 */
public class JsCallback {

    private final WeakReference<WebView> webViewRef;
    private final String callbackName;

    public JsCallback(WebView webView, String callbackName) {
        this.webViewRef = new WeakReference<>(webView);
        this.callbackName = callbackName;
    }

    public static void invokeJsCallback(JsCallback callback, boolean success, JSONObject data, String msg) {
        if (callback != null) {
            callback.apply(success, data, msg);
        }
    }

    public void apply(boolean success, JSONObject data, String msg) {
        if (TextUtils.isEmpty(callbackName)) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("success", success);
            result.put("data", data == null ? new JSONObject() : data);
            result.put("msg", msg == null ? "" : msg);
        } catch (JSONException e) {
            return;
        }
        String script = "javascript:if(window." + callbackName + "){" + callbackName + "(" + result + ")}";
        new Handler(Looper.getMainLooper()).post(() -> {
            WebView webView = webViewRef.get();
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
