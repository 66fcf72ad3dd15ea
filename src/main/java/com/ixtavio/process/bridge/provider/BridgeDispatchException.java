package com.ixtavio.process.bridge.provider;

/**
 * The bridged call could not be delivered to the other side (no such target, or it did not
 * answer).
 */
public class BridgeDispatchException extends BridgeException {

    public BridgeDispatchException(int code, String message) {
        super(code, message);
    }

    public BridgeDispatchException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
