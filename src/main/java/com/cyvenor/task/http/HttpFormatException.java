package com.cyvenor.task.http;

/**
 * The response arrived but its body could not be parsed into the expected type.
 */
public class HttpFormatException extends Exception {
    public HttpFormatException() {
        super("response format error");
    }

    public HttpFormatException(Throwable cause) {
        super("response format error", cause);
    }
}
