/*
 * Reads input streams into byte arrays in chunks of 1024 bytes. readFully closes the input stream
 * afterwards, while readBytes and copyStream leave the streams they are given open for the caller.
 * closeQuietly accepts null and swallows close errors.
 */
package com.obrilor.toolkits.android.tksdk.io;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    @NonNull
    public static byte[] readFully(@NonNull InputStream stream) throws IOException {
        try {
            return StreamUtils.readBytes(stream);
        } finally {
            // The stream is closed even when reading throws, and the read error still propagates.
            StreamUtils.closeQuietly(stream);
        }
    }

    @NonNull
    public static byte[] readBytes(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            StreamUtils.copyStream(inputStream, bos);
            return bos.toByteArray();
        } finally {
            StreamUtils.closeQuietly(bos);
        }
    }

    public static void copyStream(
            @NonNull InputStream inputStream,
            @NonNull OutputStream outputStream
    ) throws IOException {
        final byte[] buffer = new byte[StreamUtils.BUFFER_SIZE];
        int bytesRead;

        // Each read takes at most 1024 bytes, so a 2500-byte stream needs at least three writes,
        // for example 1024, 1024 and 452.
        while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
            // A zero-length read writes nothing and loops again, and only -1 ends the copy.
            if (bytesRead == 0) {
                continue;
            }

            outputStream.write(buffer, 0, bytesRead);
        }
    }

    public static void closeQuietly(@Nullable Closeable stream) {
        if (stream == null) {
            return;
        }

        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    private static final int BUFFER_SIZE = 1024;
}
