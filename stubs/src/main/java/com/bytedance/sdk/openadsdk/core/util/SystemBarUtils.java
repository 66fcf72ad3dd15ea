/*
 * Stand-in for the Pangle ad SDK's system bar helpers (com.bytedance.sdk.openadsdk.core.util), which no registry serves. Ad servers are not
 * reached and no reward video is shown: it measures with the platform's status bar height and density.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;

public final class SystemBarUtils {
    private SystemBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int toDip(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
