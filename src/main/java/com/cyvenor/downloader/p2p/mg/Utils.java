package com.cyvenor.downloader.p2p.mg;

import com.cyvenor.downloader.util.DownloadLog;

import java.nio.charset.StandardCharsets;

/**
 * Helpers for the data the P2P engine hands back: its byte arrays are UTF-8 text.
 */
public class Utils {

    /** The UTF-8 text of the bytes, or "" for none. */
    public static String byteArrayToString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Writes a log line of the engine under its tag. */
    public static void printTag(String tag, int length, String tagType, String message) {
        DownloadLog.log(String.valueOf(tag), "[" + tagType + "] " + message);
    }
}
