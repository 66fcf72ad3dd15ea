/*
 * Holds a process-wide buuid number set by callers; getBuuid returns it as decimal text, which is
 * "0" before any set.
 */
package com.heytap.browser.tools.util;

/**
 * buuid util.
 */
public class BuuidUtil {
    private volatile static long sBuuid;

    public static void setBuuid(long buuid) {
        synchronized (BuuidUtil.class) {
            sBuuid = buuid;
        }
    }

    public static String getBuuid() {
        return String.valueOf(sBuuid);
    }

    private BuuidUtil() {
    }
}
