/*
 * Stream helpers copy an input stream into an output stream in 1024-byte chunks and collect a
 * whole input stream into a byte array. closeQuietly closes any Closeable and hands an IOException
 * to Logs.logThrowable instead of throwing it. readToBytes never closes the input stream, so the
 * caller owns it, as FileUtils2.readBytes does.
 */
package com.obrilor.toolkits.android.tksdk.common.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.log.Logs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    @NonNull
    public static byte[] readToBytes(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            copy(inputStream, outputStream);

            // The array is taken before closing; closing a ByteArrayOutputStream has no effect on
            // its contents.
            return outputStream.toByteArray();
        } finally {
            closeQuietly(outputStream);
        }
    }

    public static void copy(@NonNull InputStream inputStream,
                            @NonNull OutputStream outputStream
    ) throws IOException {
        byte[] buffer = new byte[1024];

        while (true) {
            // Copies until read returns -1; a zero-byte read simply loops again, and neither
            // stream is closed here.
            int bytesRead = inputStream.read(buffer, 0, buffer.length);
            if (bytesRead == -1) {
                break;
            }
            if (bytesRead == 0) {
                continue;
            }

            outputStream.write(buffer, 0, bytesRead);
        }
    }

    /**
     * A null argument is ignored, and only IOException is caught, so runtime exceptions from
     * close() propagate.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            Logs.logThrowable(e);
        }
    }
}
