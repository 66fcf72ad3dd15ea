package com.heytap.webpro.common.exception;

/** Thrown by an executor when the page passed missing or wrong arguments. */
public class ParamException extends Exception {
    public ParamException(String message) {
        super(message);
    }
}
