/*
 * Computes SHA-256 digests and renders them as hex. signParams builds a canonical string from a
 * parameter map wrapped in a secret, hashes it with sha256Bytes and formats it with toHexUpper.
 */
package com.rallerel.imgo.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class DigestUtil {


    /**
     * Hashes the UTF-8 bytes and returns lowercase hex; returns "" if the algorithm or charset is
     * missing.
     */
    public static String sha256Hex(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(key.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();
            return toHex(messageDigest);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Uses the platform default charset, unlike sha256Hex, and returns null if hashing fails.
     */
    public static byte[] sha256Bytes(String key) throws IOException {
        byte[] digest = null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            digest = mDigest.digest(key.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * Keys are sorted, each non-null value is appended straight after its key, and the secret
     * wraps the whole string. For example, {b:"2", a:"1"} with secret "s" hashes "sa1b2s". The
     * digest is returned as uppercase hex.
     */
    public static String signParams(Map<String, String> params, String secret) throws IOException {
        Set<String> keys = params.keySet();
        String[] keyString = keys.toArray(new String[0]);
        Arrays.sort(keyString);
        StringBuilder sb = new StringBuilder();
        sb.append(secret);
        for (String key : keyString) {
            String value = params.get(key);
            if (value != null) {
                sb.append(key).append(value);
            }
        }
        sb.append(secret);
        byte[] digest = sha256Bytes(sb.toString());
        String sign = toHexUpper(digest);
        return sign;
    }

    private static String toHex(byte[] data) {
        StringBuilder sbDes = new StringBuilder();
        for (byte b : data) {
            String temp = Integer.toHexString(b & 0xFF);
            // Pads single-digit bytes, so 0x0A becomes "0a" and every byte takes two characters.
            if (temp.length() == 1) {
                sbDes.append("0");
            }
            sbDes.append(temp);
        }
        return sbDes.toString();
    }

    public static String toHexUpper(byte[] data) {
        StringBuilder sbDes = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            String temp = Integer.toHexString(data[i] & 0xFF);
            if (temp.length() == 1) {
                sbDes.append("0");
            }
            sbDes.append(temp.toUpperCase());
        }
        return sbDes.toString();
    }
}
