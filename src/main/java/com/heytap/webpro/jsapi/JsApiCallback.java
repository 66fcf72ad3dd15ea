package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/**
 * Hands the result of one bridge call back to the page. The result holds "code", "msg" and,
 * for a call that returns data, "data" (see {@link JsApiResponse}).
 */
public interface JsApiCallback extends c_2 {
    void invoke(JSONObject result);
}
