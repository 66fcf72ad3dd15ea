package com.heytap.msp.bean;

/** A kit call's result as its callback gets it: the code and message, and the typed data. */
public class BizResponse<T> {
    public int code;
    public String message;
    public T response;

    public BizResponse(int code, String message, T response) {
        this.code = code;
        this.message = message;
        this.response = response;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
