package com.platform.usercenter.credits.core.mvvm;

/**
 * The body of a credits API answer: success flag, code and message, the data and, for a business
 * failure, a nested error that takes precedence over the top-level code and message.
 */
public class CreditCoreResponse<T> {

    public boolean success;
    public int code;
    public String message;
    public T data;
    public ErrorResp error;

    public static class ErrorResp {
        public int code;
        public String message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ErrorResp getError() {
        return error;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
