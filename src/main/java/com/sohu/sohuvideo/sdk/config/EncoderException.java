package com.sohu.sohuvideo.sdk.config;

/**
 * Thrown by an Encoder that cannot encode what it was given.
 */
public class EncoderException extends Exception {
    private static final long serialVersionUID = 1L;

    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
