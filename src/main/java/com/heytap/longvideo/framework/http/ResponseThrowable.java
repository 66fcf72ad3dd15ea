package com.heytap.longvideo.framework.http;

/**
 * A failed request of the film services: the server's (or the client's) error {@code code}
 * and a {@code message} fit to show to the user.
 */
public class ResponseThrowable extends Exception {

    public int code;
    public String message;

    public ResponseThrowable(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
