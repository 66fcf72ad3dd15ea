package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/**
 * The page's callback for one bridge call, as the bridge executors ({@link d_2}) receive it.
 * {@link #invoke} hands the whole result object over; success() and fail() build it the way
 * {@link JsApiResponse} does ("code", "msg", "data").
 */
public interface c_2 {

    void invoke(JSONObject result);

    default void success() {
        JsApiResponse.invokeSuccess(this);
    }

    default void success(JSONObject data) {
        JsApiResponse.invokeSuccess(this, data);
    }

    default void fail(int code, String msg) {
        JsApiResponse.invokeFailed(this, code, msg);
    }

    /** Static form of {@link #success(JSONObject)} with its data left out when bit 0 of mask is set. */
    final class b_2 {
        private b_2() {
        }

        public static void d(c_2 callback, JSONObject data, int mask, Object unused) {
            if ((mask & 1) != 0) {
                data = null;
            }
            if (data == null) {
                callback.success();
            } else {
                callback.success(data);
            }
        }
    }
}
