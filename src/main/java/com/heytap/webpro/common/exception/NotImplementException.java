package com.heytap.webpro.common.exception;

/** Thrown by an executor for a call form it does not support. */
public class NotImplementException extends Exception {
    public NotImplementException(String message) {
        super(message);
    }
}
