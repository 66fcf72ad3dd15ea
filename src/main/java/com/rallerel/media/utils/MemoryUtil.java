package com.rallerel.media.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Memory figures of the device, as the video views read them before the player libraries load.
 */
public class MemoryUtil {

    /** The system's memory info (available, low-memory flag, threshold), or null without a context or service. */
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
        } catch (Exception e) {
            return null;
        }
    }
}
