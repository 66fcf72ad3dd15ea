package com.ixtavio.process.bridge.provider;

/**
 * A call across the process bridge failed; the code says how.
 */
public class BridgeException extends Exception {
    private final int code;

    public BridgeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public BridgeException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
