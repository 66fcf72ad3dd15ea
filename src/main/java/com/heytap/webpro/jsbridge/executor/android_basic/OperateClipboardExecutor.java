/*
 * Dispatches on the request's "type" field. "set" copies "content" to the clipboard and sends it
 * back; "get" throws NotImplementException; any other value throws ParamException. These
 * exceptions leave handleJsApi rather than being turned into a failure reply here.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import androidx.annotation.Keep;

import app.util5.ClipboardUtils;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.common.exception.NotImplementException;
import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.JsApiCallback;
import com.heytap.webpro.jsapi.JsApiHost;
import com.heytap.webpro.jsapi.JsApiParams;
import com.heytap.webpro.score.SecurityExecutor;

import org.json.JSONObject;

@SecurityExecutor(score = 30)
@JsApi(method = "operateClipboard", product = "vip")
@Keep
public class OperateClipboardExecutor extends BaseJsApiExecutor {
    @Override
    public void handleJsApi(JsApiHost e, JsApiParams i, JsApiCallback c) throws Throwable {
        JSONObject jo = i.getJsonObject();
        // org.json getString throws JSONException when "type" is absent, so a missing field fails
        // here instead of reaching the ParamException branch.
        String type = jo.getString("type");
        if ("set".equals(type)) {
            String content = jo.getString("content");
            ClipboardUtils.copyText(e.getActivity(), content);
            JSONObject resultJO = new JSONObject();
            resultJO.put("content", content);
            invokeSuccess(c, resultJO);
        } else if ("get".equals(type)) {
            throw new NotImplementException("get not implement");
        } else {
            throw new ParamException("param type is error");
        }
    }
}
