package com.heytap.yoli.component.utils;

import android.content.Context;

import java.util.UUID;

/**
 * UUIDs for statistics: the install's own (kept across launches) and fresh random ones.
 */
public final class UuidUtils {

    private UuidUtils() {
    }

    /** The install UUID, the same on every call until the app's data is cleared. */
    public static String getUuid(Context context) {
        return DeviceIdProvider.getUuid();
    }

    /** A new random UUID, e.g. for a session or one report. */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
