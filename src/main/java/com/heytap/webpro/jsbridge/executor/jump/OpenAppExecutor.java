/*
 * Asks JumpHelper to launch the package named by "pkgName" from the host activity, and reports
 * success or a "jump fail" failure depending on the boolean it returns.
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

@SecurityExecutor(score = 1)
@JsApi(method = "openApp", product = "vip")
@Keep
public class OpenAppExecutor extends BaseJsApiExecutor {

    @Override
    public void handleJsApi(JsApiHost e, JsApiParams i,JsApiCallback c) throws Throwable {
        String pkgName = i.getString("pkgName");
        // A false result becomes a failure reply rather than an exception.
        if (JumpHelper.launchPackage(e.getActivity(), pkgName)) {
            invokeSuccess(c);
        } else {
            invokeFailed(c, "jump fail");
        }
    }
}
