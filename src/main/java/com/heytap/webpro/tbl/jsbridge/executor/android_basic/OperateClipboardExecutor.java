/*
 * Handles clipboard requests from a page according to the "type" field of the JSON arguments.
 * "set" copies "content" to the clipboard through the bridge's activity and echoes it back. "get"
 * is rejected with NotImplementException, and any other value with ParamException.
 */
package com.heytap.webpro.tbl.jsbridge.executor.android_basic;

import androidx.annotation.Keep;

import app.util4.ClipboardHelper;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.common.exception.NotImplementException;
import com.heytap.webpro.tbl.common.exception.ParamException;
import com.heytap.webpro.tbl.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.tbl.jsapi.FragmentBridge;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.score.SecurityExecutor;

import org.json.JSONObject;

@JsApi(method = "operateClipboard", product = "vip")
@Keep
@SecurityExecutor(score = 30)
public class OperateClipboardExecutor extends BaseJsApiExecutor {

    @Override
    public void handleJsApi(FragmentBridge fragmentBridge, JsApiArguments jsApiArguments, JsApiCallback jsApiCallback) throws Throwable {
        JSONObject arguments = jsApiArguments.getJson();
        // JSONObject.getString throws JSONException when "type" is absent, so a missing type fails
        // before either branch runs; the same holds for "content" in the set branch.
        String type = arguments.getString("type");
        if ("set".equals(type)) {
            String content = arguments.getString("content");
            ClipboardHelper.copyText(fragmentBridge.getActivity(), content);
            JSONObject json = new JSONObject();
            json.put("content", content);
            invokeSuccess(jsApiCallback, json);
        } else if ("get".equals(type)) {
            throw new NotImplementException("get not implement");
        } else {
            throw new ParamException("param type is error");
        }
    }
}
