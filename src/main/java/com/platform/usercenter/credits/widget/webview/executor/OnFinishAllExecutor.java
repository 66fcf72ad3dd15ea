/*
 * Answers the vip onFinishAll web API. When called from a CreditMarketNewActivity, it finishes
 * every activity on that class's shared stack and then reports success. If the stack is null, it
 * returns without answering the callback.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;
import com.heytap.webpro.tbl.score.SecurityExecutor;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.credits.ui.CreditMarketNewActivity;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;

import java.util.Stack;

/**
 * 关闭所有积分商城页面
 */
@Keep
@SecurityExecutor(score = 10)
@JsApi(method = "onFinishAll", product = "vip")
@Deprecated
public class OnFinishAllExecutor extends MwsBaseExecutor {

    @Override
    public void handleJsApi(e_2 fragmentBridge, i_2 jsApiArguments, c_2 jsApiCallback) {
        // Calls with no bridge, no activity or another activity type finish nothing, but they
        // still report success.
        if (fragmentBridge != null && fragmentBridge.getActivity() != null && fragmentBridge.getActivity() instanceof CreditMarketNewActivity) {
            Stack<CreditMarketNewActivity> activityStack = CreditMarketNewActivity.activityStack;
            if (activityStack == null) return;
            // Size is read once before popping, so the loop removes exactly the entries present at
            // the start. For example, with 3 entries it pops and finishes 3 and leaves the stack
            // empty.
            int length = activityStack.size();
            for (int i = 0; i < length; i++) {
                CreditMarketNewActivity activity = activityStack.pop();
                activity.finish();
            }
        }
        invokeSuccess(jsApiCallback);
    }
}
