package com.oplus.compat.utils.util;

/**
 * Thrown by the compat wrappers when the running OS version does not offer the requested API.
 */
public class UnSupportedApiVersionException extends Exception {

    public UnSupportedApiVersionException() {
        super();
    }

    public UnSupportedApiVersionException(String message) {
        super(message);
    }

    public UnSupportedApiVersionException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnSupportedApiVersionException(Throwable cause) {
        super(cause);
    }
}
