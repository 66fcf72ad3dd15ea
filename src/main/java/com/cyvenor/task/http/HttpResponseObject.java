package com.cyvenor.task.http;

import com.google.gson.JsonElement;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * A parsed response: the business code and message and the "data" element of the body (the
 * whole body when the request asked for it), or the channel the body was streamed into.
 */
public class HttpResponseObject implements JsonInterface {
    private static final long serialVersionUID = 1L;

    public int code;
    public String msg;
    public JsonElement data;
    public transient HttpChannel channel;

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
