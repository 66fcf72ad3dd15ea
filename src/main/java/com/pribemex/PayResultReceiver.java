/*
 * Receives one payment result broadcast, logs its raw response to statistics, reports it to the
 * callback and then unregisters itself, so each registration handles a single result. An empty or
 * missing response is reported as a failure; anything else is reported as success with the parsed
 * JSON.
 */
package com.pribemex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.platform.sdk.center.deprecated.AcStatisticsHelper;
import com.platform.usercenter.credits.util.pay.PayTaskCallback;
import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 支付异步结果接收
 */
public class PayResultReceiver extends BroadcastReceiver {

    public final PayTaskCallback callback;

    public PayResultReceiver(LoginStateHolder holder, PayTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String result;
        try {
            // getStringExtra returns null when the extra is absent, which the isEmpty check below
            // handles like an empty string.
            result = intent.getStringExtra("response");
        } catch (Exception e) {
            result = "";
            UCLogUtil.e("VipAgentWrapper", e);
        }
        new AcStatisticsHelper.StatBuilder().logTag("106")
            .eventId("payResultCallback").
            putInfo("response", result)
            .statistics();
        if (TextUtils.isEmpty(result)) {
            callback.onPayTaskReusult(false, null, null);
            try {
                // Wrapped because unregisterReceiver throws when the receiver is no longer
                // registered.
                context.unregisterReceiver(this);
                UCLogUtil.i("VipAgentWrapper", "unregisterReceiver");
            } catch (Exception e) {
                UCLogUtil.e("VipAgentWrapper", e);
            }
            return;
        }
        JSONObject json = null;
        try {
            // If the text is not valid JSON the error is logged and the callback still gets true,
            // with a null object.
            json = new JSONObject(result);
        } catch (JSONException e) {
            UCLogUtil.e("VipAgentWrapper", e);
        }
        callback.onPayTaskReusult(true, json, null);
        try {
            context.unregisterReceiver(this);
            UCLogUtil.i("VipAgentWrapper", "unregisterReceiver");
        } catch (Exception e) {
            UCLogUtil.e("VipAgentWrapper", e);
        }
    }
}
