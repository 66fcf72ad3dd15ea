package com.cyvenor.downloader.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests used by the downloader: lower-case hex MD5 and SHA-256 of strings, and the MD5 of a
 * downloaded file for verification.
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /** MD5 of a string, as lower-case hex; "" for null. */
    public static String hash(String text) {
        return text == null ? "" : digest("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    /** SHA-256 of a string, as lower-case hex; "" for null. */
    public static String sha256(String text) {
        return text == null ? "" : digest("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }

    /** MD5 of a file's bytes, as lower-case hex; "" if the file cannot be read. */
    public static String fileMd5(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String digest(String algorithm, byte[] bytes) {
        try {
            return toHex(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
