package com.heytap.mspsdk.listener;

import java.util.Map;

/**
 * The result of an MSP kit call: a() is the code (0 for success), b() the returned data, c() the
 * message.
 */
public class b_2 {
    private final int code;
    private final Map<String, Object> data;
    private final String message;

    public b_2(int code, Map<String, Object> data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public Map<String, Object> b() {
        return data;
    }

    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", data=" + data + ", message='" + message + "'}";
    }
}
