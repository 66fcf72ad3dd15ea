package com.sohu.sohuvideo.sdk.config;

/**
 * Common parent of the encoders in this package: turns one object into its encoded form.
 */
public interface Encoder {
    Object encode(Object source) throws EncoderException;
}
