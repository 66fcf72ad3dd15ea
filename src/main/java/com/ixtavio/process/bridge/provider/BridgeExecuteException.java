package com.ixtavio.process.bridge.provider;

/**
 * The bridged call reached the other side but failed while it ran there.
 */
public class BridgeExecuteException extends BridgeException {

    public BridgeExecuteException(int code, String message) {
        super(code, message);
    }

    public BridgeExecuteException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
