/*
 * Builds the JSON envelope returned to JavaScript callers, holding code, message and an optional
 * data field. The overloads fill in code 0 for success and code 2 for inner exceptions. A fixed
 * error string is returned if building the JSON fails.
 */
package com.ixtavio.cmn.jsapi.api.utils;

import com.ixtavio.cmn.an.logan.LogTool;

import org.json.JSONObject;

/**
 * JsApi api 公用常量，及工具类
 *
 */
public class JsApiUtils {
    private static final String TAG = "ApiUtils";
    /**
     * Uses code 2, the same code createInnerExceptionReturn passes.
     */
    private static final String CALL_RETURN_COMMON_ERROR = "{\"code\":2,\"message\":\"inner exception\"}";

    public static String createReturn(int code, String result) {
        return createReturn(code, result, null);
    }

    public static String createSuccReturn(Object data) {
        return createSuccReturn("", data);
    }

    public static String createReturn(int code, String result, Object data) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            // org.json removes the key when the value is null, so createReturn(0, null) yields
            // {"code":0} with no message.
            jsonObject.put("message", result);
            if (data != null) {
                jsonObject.put("data", data);
            }

            return jsonObject.toString();
        } catch (Exception e) {
            LogTool.e(TAG, "createReturn failed", e);
            return CALL_RETURN_COMMON_ERROR;
        }
    }

    public static String createSuccReturn(String result, Object data) {
        return createReturn(0, result, data);
    }

    public static String createInnerExceptionReturn(String message) {
        return createReturn(2, message);
    }
}
