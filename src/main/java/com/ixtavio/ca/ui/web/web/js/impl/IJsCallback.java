package com.ixtavio.ca.ui.web.web.js.impl;

/**
 * Result channel of an asynchronous JavaScript bridge call: code 0 means success, msg carries an
 * error text (empty on success) and data the result (a value, JSONObject or JSONArray).
 */
public interface IJsCallback {
    void call(int code, String msg, Object data);
}
