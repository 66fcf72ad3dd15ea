package com.platform.usercenter.jsbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Runs one call of the old JS bridge: the page's JSON {"method", "params", "callback"} names an
 * injected native method ({@link NativeMethodInjectHelper}), which gets the web view, the params
 * object, the page's callback and the handler. A call that names no method fails to the page.
 */
public final class JsCallJava {

    private static final String TAG = "JsCallJava";

    private JsCallJava() {
    }

    public static JsCallJava newInstance() {
        return new JsCallJava();
    }

    public void call(WebView webView, Handler handler, String params) {
        JSONObject request;
        try {
            request = new JSONObject(params);
        } catch (Exception e) {
            UCLogUtil.e(TAG, "bad bridge call: " + params);
            return;
        }
        String name = request.optString("method");
        JSONObject args = request.optJSONObject("params");
        JsCallback callback = new JsCallback(webView, request.optString("callback"));
        Method method = NativeMethodInjectHelper.getInstance().findMethod(name);
        if (method == null) {
            JsCallback.invokeJsCallback(callback, false, null, "method not found: " + name);
            return;
        }
        try {
            method.invoke(NativeMethodInjectHelper.getInstance().targetOf(method), webView, args == null ? new JSONObject() : args, callback, handler);
        } catch (Exception e) {
            UCLogUtil.e(TAG, "bridge call " + name + " failed", e);
            JsCallback.invokeJsCallback(callback, false, null, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }
}
