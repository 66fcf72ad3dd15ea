package com.heytap.webpro.preload.res.entity;

import androidx.annotation.NonNull;

/** The result code and message of one step of a package update (10000 success). */
public class TraceBean {
    public final int code;
    public final String msg;

    private TraceBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static TraceBean create(int code, String msg) {
        return new TraceBean(code, msg);
    }

    @NonNull
    @Override
    public String toString() {
        return "TraceBean{code=" + code + ", msg=" + msg + "}";
    }
}
