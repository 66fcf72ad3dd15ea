package com.obrilor.toolkits.android.http;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody2 {

    /**
     * Writes the encoded body bytes to the stream.
     */
    public abstract void writeTo(OutputStream outputStream) throws IOException;

    /**
     * May be null when no media type is known.
     */
    @Nullable
    public abstract ContentType2 contentType();

}
