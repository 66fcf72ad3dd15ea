package com.platform.usercenter.credits.util.pay;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONObject;

/**
 * Starts the payment an H5 page asks for (the order in the page's arguments, for the signed-in
 * user). The pay SDK is not part of this build, so no payment can be made: every request ends
 * unpaid, with the order echoed back in the result.
 */
public final class PayTaskHelper {

    private static final String TAG = "PayTaskHelper";
    public static final String MSG_PAY_UNAVAILABLE = "pay unavailable";

    /** Lets the helper follow the hosting page's lifecycle while a payment runs. */
    public interface LifecycleRegistrar {
        void register(LifecycleObserver observer);
    }

    private PayTaskHelper() {
    }

    public static void pay(FragmentActivity activity, String ssoId, JSONObject order, PayTaskCallback callback,
                           LifecycleRegistrar registrar) {
        UCLogUtil.w(TAG, "pay requested, no pay service in this build");
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("paid", false);
            if (order != null) {
                result.put("order", order);
            }
        } catch (Exception ignored) {
            // the result stays without the order
        }
        callback.onPayTaskReusult(false, result, MSG_PAY_UNAVAILABLE);
    }
}
