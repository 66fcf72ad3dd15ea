package com.ixtavio.cmn.an.logan.api;

/**
 * The outcome of a log upload attempt.
 */
public class UploadResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = 1;
    public static final int CODE_NOT_NEEDED = 2;

    public final int code;
    public final String message;

    public UploadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "UploadResult{code=" + code + ", message='" + message + "'}";
    }
}
