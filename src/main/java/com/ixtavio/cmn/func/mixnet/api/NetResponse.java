package com.ixtavio.cmn.func.mixnet.api;

import java.io.Closeable;
import java.io.InputStream;

/**
 * The answer to a {@link NetRequest}: status code and message, headers, body length (-1 when not
 * known) and the body stream. {@link #close()} releases the stream and the connection.
 */
public class NetResponse {
    public final int code;
    public final String errMsg;
    public final IResponseHeaders headers;
    public final long contentLength;
    public final InputStream inputStream;
    private final Closeable connection;

    public NetResponse(int code, String errMsg, IResponseHeaders headers, long contentLength,
                       InputStream inputStream, Closeable connection) {
        this.code = code;
        this.errMsg = errMsg;
        this.headers = headers;
        this.contentLength = contentLength;
        this.inputStream = inputStream;
        this.connection = connection;
    }

    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception ignore) {
        }
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public String toString() {
        return "NetResponse{code=" + code + ", errMsg=" + errMsg + ", contentLength=" + contentLength + "}";
    }
}
