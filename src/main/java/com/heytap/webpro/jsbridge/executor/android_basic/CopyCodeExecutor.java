/*
 * Copies the "code" string sent by the page to the clipboard through the host activity, then
 * reports success with the same string returned under "content".
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import androidx.annotation.Keep;

import app.util5.ClipboardUtils;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.JsApiCallback;
import com.heytap.webpro.jsapi.JsApiHost;
import com.heytap.webpro.jsapi.JsApiParams;
import com.heytap.webpro.score.SecurityExecutor;

import org.json.JSONObject;

@SecurityExecutor(score = 30)
@JsApi(method = "copyCode", product = "vip")
@Keep
public class CopyCodeExecutor extends BaseJsApiExecutor {
    @Override
    public void handleJsApi(JsApiHost e, JsApiParams i, JsApiCallback c) throws Throwable {
        // The value read here is both what goes on the clipboard and what is sent back, so the
        // page can see exactly what was copied.
        String code = i.getString("code");
        ClipboardUtils.copyText(e.getActivity(), code);
        JSONObject resultJO = new JSONObject();
        resultJO.put("content", code);
        invokeSuccess(c, resultJO);
    }
}
