package com.rallerel.media.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory state, read before playback to warn on low memory.
 */
public class MemoryUtil {

    /** The system's memory info, or null when it cannot be read. */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return null;
            }
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return info;
        } catch (Throwable e) {
            return null;
        }
    }
}
