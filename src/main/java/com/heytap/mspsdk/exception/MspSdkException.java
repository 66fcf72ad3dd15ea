package com.heytap.mspsdk.exception;

/** A failed MSP SDK call, with its MspSdkCode code. */
public class MspSdkException extends RuntimeException {
    private final int code;

    public MspSdkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
