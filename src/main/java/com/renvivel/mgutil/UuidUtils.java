package com.renvivel.mgutil;

import java.util.UUID;

/**
 * Random ids for downloads and conversion events.
 */
public final class UuidUtils {

    private UuidUtils() {
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
