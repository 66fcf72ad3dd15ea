/*
 * Encoder variant that turns a byte array into an encoded byte array.
 */
package com.sohu.sohuvideo.sdk.config;

public interface BinaryEncoder  extends Encoder{
    public byte[] encode( byte[] source ) throws EncoderException;
}
