package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/** One bridge call as the page sent it: the method name and its data object (never null). */
public class JsApiRequest {

    private final String method;
    private final JSONObject data;

    public JsApiRequest(String method, JSONObject data) {
        this.method = method;
        this.data = data == null ? new JSONObject() : data;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getData() {
        return data;
    }
}
