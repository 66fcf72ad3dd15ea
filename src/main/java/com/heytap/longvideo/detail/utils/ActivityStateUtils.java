/*
 * Treats a null activity as unusable before calling anything on it, so one call covers all three
 * cases.
 */
package com.heytap.longvideo.detail.utils;

import android.app.Activity;

/**
 * 判断Activity是否已不可用（为空、正在结束或已销毁）
 */
public class ActivityStateUtils {

    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
