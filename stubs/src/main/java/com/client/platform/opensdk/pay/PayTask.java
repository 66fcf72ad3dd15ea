// Stand-in for the payment open SDK's PayTask (com.client.platform.opensdk.pay), which no registry
// serves. The real task starts the pay app; no pay app is present here, so pay() starts nothing
// and answers "unpaid" the way the pay app answers: a "nearme.pay.response" broadcast to this app
// whose "response" JSON has no "success" message. A test may set another answer with
// setResponseForTest.
package com.client.platform.opensdk.pay;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTask {
    public static final String ACTION_PAY_RESPONSE = "nearme.pay.response";

    private static volatile String sResponseForTest;

    private final Context context;
    private final PayRequest request;
    private final int requestCode;

    public PayTask(Context context, PayRequest request, int requestCode) {
        this.context = context;
        this.request = request;
        this.requestCode = requestCode;
    }

    /** Only a test calls this; null goes back to "unpaid". */
    public static void setResponseForTest(String responseJson) {
        sResponseForTest = responseJson;
    }

    public void pay() {
        if (context == null) {
            return;
        }
        String response = sResponseForTest;
        if (response == null) {
            JSONObject json = new JSONObject();
            try {
                json.put("errCode", String.valueOf(PayTask.CODE_NOT_INSTALLED));
                json.put("msg", "pay app not installed");
            } catch (JSONException ignored) {
            }
            response = json.toString();
        }
        Intent intent = new Intent(ACTION_PAY_RESPONSE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("response", response);
        context.sendBroadcast(intent);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PayRequest getRequest() {
        return request;
    }

    static final int CODE_NOT_INSTALLED = 1012;
}
