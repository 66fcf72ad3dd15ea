package com.cyvenor.downloader.util;

import java.util.UUID;

/**
 * The download session id that the P2P layer is started with: one id for the life of the
 * process.
 */
public class SidUtils {

    private static String sid;

    public static synchronized String getSid() {
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
        }
        return sid;
    }
}
