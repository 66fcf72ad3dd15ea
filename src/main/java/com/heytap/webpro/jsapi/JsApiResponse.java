package com.heytap.webpro.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the result object of a bridge call and hands it to the page's callback. */
public final class JsApiResponse {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = 1;
    public static final int CODE_ILLEGAL = 2;
    public static final int CODE_UNSUPPORTED = 3;
    public static final int CODE_NOT_IMPLEMENT = 4;

    private JsApiResponse() {
    }

    public static JSONObject build(int code, String msg, Object data) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("msg", msg == null ? "" : msg);
            if (data != null) {
                result.put("data", data);
            }
        } catch (JSONException ignored) {
            // keys are plain strings; put only fails for non-finite numbers
        }
        return result;
    }

    private static void invoke(c_2 callback, int code, String msg, Object data) {
        if (callback != null) {
            callback.invoke(build(code, msg, data));
        }
    }

    public static void invokeSuccess(c_2 callback) {
        invoke(callback, CODE_SUCCESS, "success", null);
    }

    public static void invokeSuccess(c_2 callback, Object data) {
        invoke(callback, CODE_SUCCESS, "success", data);
    }

    public static void invokeSuccess(c_2 callback, String msg, Object data) {
        invoke(callback, CODE_SUCCESS, msg, data);
    }

    public static void invokeFailed(c_2 callback) {
        invoke(callback, CODE_FAILED, "failed", null);
    }

    public static void invokeFailed(c_2 callback, String msg) {
        invoke(callback, CODE_FAILED, msg, null);
    }

    public static void invokeFailed(c_2 callback, int code, String msg) {
        invoke(callback, code, msg, null);
    }

    public static void invokeFailed(c_2 callback, int code, String msg, Object data) {
        invoke(callback, code, msg, data);
    }

    public static void invokeIllegal(c_2 callback) {
        invoke(callback, CODE_ILLEGAL, "illegal argument", null);
    }

    public static void invokeIllegal(c_2 callback, String msg) {
        invoke(callback, CODE_ILLEGAL, msg, null);
    }

    public static void invokeUnsupported(c_2 callback) {
        invoke(callback, CODE_UNSUPPORTED, "unsupported", null);
    }

    public static void invokeNotImplement(c_2 callback, String msg) {
        invoke(callback, CODE_NOT_IMPLEMENT, msg, null);
    }
}
