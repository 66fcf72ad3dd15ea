package com.ixtavio.cmn.jv.zip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip of byte arrays. Null in gives null out; a failure gives null.
 */
public final class GZipTool {
    private GZipTool() {
    }

    public static byte[] zipBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.max(32, data.length / 2));
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            try {
                gzip.write(data);
            } finally {
                gzip.close();
            }
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] unzipBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length * 2);
                byte[] buffer = new byte[4096];
                for (int n; (n = gzip.read(buffer)) != -1; ) {
                    bos.write(buffer, 0, n);
                }
                return bos.toByteArray();
            } finally {
                gzip.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
