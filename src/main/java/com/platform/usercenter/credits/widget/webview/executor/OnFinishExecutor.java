/*
 * Answers the vip onFinish web API by finishing the activity that hosts the calling page, if there
 * is one, then reports success.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import android.app.Activity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;
import com.heytap.webpro.tbl.score.SecurityExecutor;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;

/**
 * 关闭当前页面
 */
@Keep
@SecurityExecutor(score = 1)
@JsApi(method = "onFinish", product = "vip")
@Deprecated
public class OnFinishExecutor extends MwsBaseExecutor {

    @Override
    public void handleJsApi(e_2 fragmentBridge, i_2 jsApiArguments, c_2 jsApiCallback) {
        if (fragmentBridge != null && fragmentBridge.getActivity() != null) {
            Activity activity = fragmentBridge.getActivity();
            activity.finish();
        }
        // Success is reported even when there was no activity to finish.
        invokeSuccess(jsApiCallback);
    }
}
