package com.heytap.webpro.preload.network.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** The server's response envelope: code, message and the data. */
public class CoreResponse<T> {
    public int code;
    public String msg;
    public T data;

    public JsonObject toJsonObject() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
