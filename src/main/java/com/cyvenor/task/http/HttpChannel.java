package com.cyvenor.task.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where a response body is streamed instead of being parsed as JSON (a file, for example).
 */
public interface HttpChannel {
    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream() throws IOException;
}
