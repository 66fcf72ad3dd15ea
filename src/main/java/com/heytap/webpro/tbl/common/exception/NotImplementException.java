package com.heytap.webpro.tbl.common.exception;

/** Thrown by an executor for a call form it does not support. */
public class NotImplementException extends Exception {
    public NotImplementException(String message) {
        super(message);
    }
}
