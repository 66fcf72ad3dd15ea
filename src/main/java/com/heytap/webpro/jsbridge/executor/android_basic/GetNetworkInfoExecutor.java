/*
 * Answers a page's request for connection state. The handler hands the work to a thread pool,
 * which builds a JSON object with "hasConnect" and "networkType" from the application context. It
 * then sends that object through the callback, or sends a failure with the exception's message if
 * anything throws.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import android.content.Context;

import androidx.annotation.Keep;

import app.AppContextHolder;
import app.device.NetworkUtils2;
import com.heytap.webpro.utils.ThreadPoolHelper;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.JsApiCallback;
import com.heytap.webpro.jsapi.JsApiHost;
import com.heytap.webpro.jsapi.JsApiParams;
import com.heytap.webpro.score.SecurityExecutor;

import org.json.JSONException;
import org.json.JSONObject;

@SecurityExecutor(score = 1)
@JsApi(method = "getNetworkInfo", product = "vip")
@Keep
public class GetNetworkInfoExecutor extends BaseJsApiExecutor {

    /**
     * Each call queries the network state anew; nothing is cached between requests.
     */
    public JSONObject getNetworkInfo(Context context) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("hasConnect", NetworkUtils2.isConnected(context));
        jo.put("networkType", NetworkUtils2.getNetworkType(context));
        return jo;
    }

    @Override
    public void handleJsApi(JsApiHost e, JsApiParams i, JsApiCallback contextManager) throws Throwable {
        // The work runs off the calling thread, so this method returns before the callback fires;
        // it uses the application context, not the host's activity.
        ThreadPoolHelper.execute(() -> {
            try {
                invokeSuccess(contextManager, getNetworkInfo(AppContextHolder.getInstance().getContext()));
            } catch (Throwable t) {
                invokeFailed(contextManager, t.getMessage());
            }
        });
    }
}
