/*
 * Answers the vip getFromPkgInfo web API with a JSON object whose pkgName and appCode entries come
 * from ServiceManager's calling package name and serving app code.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;
import com.heytap.webpro.tbl.score.SecurityExecutor;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;

import org.json.JSONObject;

@Keep
@SecurityExecutor(score = 20)
@JsApi(method = "getFromPkgInfo", product = "vip")
public class GetFromPkgInfoExecutor extends MwsBaseExecutor {

    @Override
    public void handleJsApi(e_2 fragmentBridge, i_2 jsApiArguments, c_2 jsApiCallback) {
        try {
            JSONObject data = new JSONObject();
            data.put("pkgName", ServiceManager.getInstance().getFromPkgName());
            data.put("appCode", ServiceManager.getInstance().getServingAppCode());
            invokeSuccess(jsApiCallback, data);
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put, is rethrown as it is instead of
            // being reported to the callback as a failure.
            throw sneakyThrow(throwable);
        }
    }

    // 不经包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable leaves
        // unchanged. The RuntimeException return type exists only so callers can write throw in
        // front of the call.
        throw (T) throwable;
    }
}
