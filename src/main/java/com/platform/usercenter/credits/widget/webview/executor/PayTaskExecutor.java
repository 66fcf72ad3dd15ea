/*
 * Answers the vip nativePay web API. With no SSO id it refuses with code -2 and "not login".
 * Otherwise it hands the activity, the SSO id and the call arguments to PayTaskHelper.pay. The
 * payment outcome arrives later through a PayTaskCallback and becomes either a success or a
 * failure with code 5999. The helper can also hand back a lifecycle observer, which is attached to
 * the bridge.
 */
package com.platform.usercenter.credits.widget.webview.executor;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.JsApiResponse;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;
import com.heytap.webpro.tbl.score.SecurityExecutor;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.credits.util.pay.PayTaskCallback;
import com.platform.usercenter.credits.util.pay.PayTaskHelper;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;
import com.platform.usercenter.tools.log.UCLogUtil;

import app.credit.impl.CreditSdkUtil;

import org.json.JSONObject;

/**
 * H5 兑吧 实现支付任务
 */
@Keep
@SecurityExecutor(score = 95, permissionType = 5)
@JsApi(method = "nativePay", product = "vip")
public class PayTaskExecutor extends MwsBaseExecutor {

    private static final String TAG = "PayTaskExecutor";
    /**
     * Code and message sent to script when no account is logged in.
     */
    public static final int CODE_NO_LOGIN = -2;
    public static final String MSG_NO_LOGIN = "not login";


    @Override
    public void handleJsApi(e_2 bridge, i_2 arguments, c_2 callback) {
        UCLogUtil.d(TAG, "handleJsApi");
        FragmentActivity fragmentActivity = bridge.getActivity();
        //未登陆不能支付
        String ssoId = CreditSdkUtil.getSsoid(fragmentActivity);
        // An empty SSO id counts as not logged in, and payment is never started in that case.
        if (TextUtils.isEmpty(ssoId)) {
            UCLogUtil.d(TAG, "entity == null");
            JsApiResponse.invokeFailed(callback, CODE_NO_LOGIN, MSG_NO_LOGIN);
            return;
        }
        UCLogUtil.d(TAG, "go pay");
        //执行支付
        PayTaskHelper.pay(fragmentActivity, ssoId, arguments.a(), new PayTaskCallback() {
            @Override
            public void onPayTaskReusult(boolean success, JSONObject result, String message) {
                if (success) {
                    JsApiResponse.invokeSuccess(callback, message, result);
                } else {
                    // Every payment failure uses code 5999. The helper's message and result JSON
                    // are passed through so script can tell the failures apart.
                    JsApiResponse.invokeFailed(callback, 5999, message, result);
                }
            }
        }, lifecycleObserver -> {
            // Observers supplied by the helper are tied to the bridge's lifecycle.
            bridge.addLifecycleObserver(lifecycleObserver);
        });
    }

}
