package com.renvivel.netlib.base;

import com.google.gson.JsonElement;

/**
 * The JSON envelope the servers answer with: a code, a message and the payload under data.
 */
public class FzHttpResponseObject {

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
