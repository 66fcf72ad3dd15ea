/*
 * Holds the result of a network call: status code, message, body bytes and a copy of the response
 * headers. One constructor drains an InputStream into a byte array and closes it, while the other
 * stores the given bytes. Getters return the stored values.
 */
package com.ixtavio.acei.api.net;

import com.ixtavio.cmn.an.logan.LogTool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NetResponse {
    private int code;
    private String errMsg;
    private byte[] inputBytes;
    private Map<String, String> respHeaders;

    /**
     * If reading the stream fails, inputBytes is null, as when no stream is given; respHeaders
     * stays null when header is null.
     */
    public NetResponse(InputStream inputStream, Map<String, String> header, int code, String msg) {
        this.code = code;
        this.errMsg = msg;
        this.inputBytes = readBytes(inputStream);
        if (header != null) {
            this.respHeaders = new HashMap<>(header);
        }
    }

    /**
     * Reads in 2048-byte chunks until read returns -1; an exception while reading discards the
     * partial data and yields null. Any non-null stream is closed.
     */
    private static byte[] readBytes(InputStream inputStream) {
        byte[] bytes = null;

        if (inputStream == null) {
            return null;
        }

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[2048];
            for (int n = 0; -1 != (n = inputStream.read(buffer)); ) {
                outputStream.write(buffer, 0, n);
            }

            bytes = outputStream.toByteArray();
        } catch (Exception e) {
            LogTool.w("FileTool", "inputStream2Bytes", e);
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                LogTool.w("NetResponse", "Close stream exception!", e);
            }
        }
        return bytes;
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public byte[] getInputBytes() {
        return inputBytes;
    }

    public Map<String, String> getRespHeaders() {
        return respHeaders;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte, e.g. [72, 105] for a two-byte body, so the text grows
        // with the body size.
        return "NetResponse{" +
                "code=" + code +
                ", msg='" + errMsg + '\'' +
                ", inputBytes=" + Arrays.toString(inputBytes) +
                ", mHeader=" + respHeaders +
                '}';
    }

    /**
     * The array is stored as passed, without copying, and may be null.
     */
    public NetResponse(byte[] bytes, Map<String, String> header, int code, String msg) {
        this.code = code;
        this.errMsg = msg;
        this.inputBytes = bytes;
        if (header != null) {
            this.respHeaders = new HashMap<>(header);
        }
    }
}
