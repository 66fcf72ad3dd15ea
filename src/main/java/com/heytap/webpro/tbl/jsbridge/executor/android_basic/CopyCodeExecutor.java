/*
 * Copies the "code" string sent by the page to the clipboard through the bridge's activity, then
 * answers the page with that same string under "content".
 */
package com.heytap.webpro.tbl.jsbridge.executor.android_basic;

import androidx.annotation.Keep;

import app.util4.ClipboardHelper;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.tbl.jsapi.FragmentBridge;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.score.SecurityExecutor;

import org.json.JSONObject;

@JsApi(method = "copyCode", product = "vip")
@Keep
@SecurityExecutor(score = 30)
public class CopyCodeExecutor extends BaseJsApiExecutor {

    @Override
    public void handleJsApi(FragmentBridge fragmentBridge, JsApiArguments jsApiArguments, JsApiCallback jsApiCallback) throws Throwable {
        String code = jsApiArguments.getString("code");
        ClipboardHelper.copyText(fragmentBridge.getActivity(), code);
        JSONObject json = new JSONObject();
        json.put("content", code);
        // The reply echoes the argument instead of reading the clipboard back, so it reports what
        // was asked to be copied.
        invokeSuccess(jsApiCallback, json);
    }
}
