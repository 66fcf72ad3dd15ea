/*
 * Returns three device identifiers from DeviceIdProvider and initializes the provider with the
 * given context on first use. Each getter yields an empty string when the provider reports no
 * support or when any call throws an Exception, so callers never receive an Exception from the
 * provider.
 */
package com.ixtavio.cmn.an.logan.utils;

import android.content.Context;

import deviceid.DeviceIdProvider;

public class DeviceIdHelper {

    /**
     * Set only after init succeeds, so later calls skip DeviceIdProvider.init. If init throws, the
     * flag stays false and the next getter call tries init again.
     */
    private static boolean initialized = false;

    private static void ensureInit(Context ctx) {
        if (!initialized) {
            DeviceIdProvider.init(ctx);
            initialized = true;
        }
    }

    public static String getPrimaryId(Context ctx) {
        String r = "";
        try {
            ensureInit(ctx);
            if (DeviceIdProvider.isSupported()) {
                r = DeviceIdProvider.getPrimaryId(ctx);
            }
        } catch (Exception e) {
        }
        return r;
    }


    public static String getSecondaryId(Context ctx) {
        String r = "";
        try {
            ensureInit(ctx);
            if (DeviceIdProvider.isSupported()) {
                r = DeviceIdProvider.getSecondaryId(ctx);
            }
        } catch (Exception e) {
        }
        return r;
    }


    public static String getTertiaryId(Context ctx) {
        String r = "";
        try {
            ensureInit(ctx);
            if (DeviceIdProvider.isSupported()) {
                r = DeviceIdProvider.getTertiaryId(ctx);
            }
        } catch (Exception e) {
        }
        return r;
    }
}
