package com.oplus.dcc.internal.base;

/** A failed call to the DCC service: the service is absent, its reply is empty, or reading it failed. */
public class DccException extends Exception {

    public DccException(String message) {
        super(message);
    }

    public DccException(Throwable cause) {
        super(cause);
    }
}
