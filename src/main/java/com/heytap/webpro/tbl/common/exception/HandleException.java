package com.heytap.webpro.tbl.common.exception;

/** Thrown when a bridge call was understood but could not be carried out. */
public class HandleException extends Exception {
    public HandleException(String message) {
        super(message);
    }

    public HandleException(String message, Throwable cause) {
        super(message, cause);
    }
}
