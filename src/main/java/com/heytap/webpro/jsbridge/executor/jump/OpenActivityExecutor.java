/*
 * Passes the page's "action", "pkgName" and "extra" fields to JumpHelper.sendIntent with the host
 * activity, and reports success once that call returns without throwing.
 */
package com.heytap.webpro.jsbridge.executor.jump;

import androidx.annotation.Keep;

import app.util5.JumpHelper;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.JsApiCallback;
import com.heytap.webpro.jsapi.JsApiHost;
import com.heytap.webpro.jsapi.JsApiParams;
import com.heytap.webpro.score.SecurityExecutor;

import org.json.JSONException;
import org.json.JSONObject;

@SecurityExecutor(score = 1)
@JsApi(method = "startActivity", product = "vip")
@Keep
public class OpenActivityExecutor extends BaseJsApiExecutor {

    @Override
    public void handleJsApi(JsApiHost e, JsApiParams i, JsApiCallback c) throws JSONException, IllegalArgumentException {
        String action = i.getString("action");
        String pkgName = i.getString("pkgName");
        // getJSONObject throws JSONException if "extra" is missing or is not an object, so the
        // request fails before any intent is sent.
        JSONObject extra = i.getJsonObject().getJSONObject("extra");
        JumpHelper.sendIntent(e.getActivity(), action, pkgName, extra);
        invokeSuccess(c);
    }
}
