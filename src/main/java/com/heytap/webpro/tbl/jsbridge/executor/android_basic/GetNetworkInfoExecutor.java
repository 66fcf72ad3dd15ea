/*
 * Answers a page's getNetworkInfo call off the calling thread. handleJsApi hands the work to a
 * thread pool, where getNetworkInfo builds a JSON with "hasConnect" and "networkType" from the
 * application context. The task then passes that JSON to the success callback, or the exception
 * message to the failure callback.
 */
package com.heytap.webpro.tbl.jsbridge.executor.android_basic;

import android.content.Context;

import androidx.annotation.Keep;

import app.AppContextHolder;
import app.device.NetworkUtils2;
import com.heytap.webpro.utils.ThreadPoolHelper;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.tbl.jsapi.FragmentBridge;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.score.SecurityExecutor;

import org.json.JSONException;
import org.json.JSONObject;

@JsApi(method = "getNetworkInfo", product = "vip")
@Keep
@SecurityExecutor(score = 1)
public class GetNetworkInfoExecutor extends BaseJsApiExecutor {

    public JSONObject getNetworkInfo(Context context) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("hasConnect", NetworkUtils2.isConnected(context));
        result.put("networkType", NetworkUtils2.getNetworkType(context));
        return result;
    }

    @Override
    public void handleJsApi(FragmentBridge fragmentBridge, JsApiArguments jsApiArguments, JsApiCallback jsApiCallback) throws Throwable {
        ThreadPoolHelper.execute(() -> {
            try {
                // Takes the application-wide context rather than the bridge's activity, so the
                // background task holds no reference to the page's activity.
                JSONObject networkInfo = getNetworkInfo(AppContextHolder.getInstance().getContext());
                invokeSuccess(jsApiCallback, networkInfo);
            } catch (Throwable t) {
                // Any throwable, including a JSONException from getNetworkInfo, ends as a failed
                // callback, and the message passed on may be null.
                invokeFailed(jsApiCallback, t.getMessage());
            }
        });
    }
}
