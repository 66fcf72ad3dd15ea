package com.platform.usercenter.credits.util.pay;

import org.json.JSONObject;

/**
 * The end of one payment started by PayTaskHelper: whether it was paid, the pay result as JSON
 * and a message.
 */
public interface PayTaskCallback {

    void onPayTaskReusult(boolean success, JSONObject result, String message);
}
