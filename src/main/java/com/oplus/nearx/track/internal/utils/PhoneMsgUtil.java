package com.oplus.nearx.track.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.oplus.nearx.track.internal.common.content.TrackGlobalConfig;

/**
 * Facts about the app on this phone: its version code (0 before tracking is set up or when the
 * package cannot be read).
 */
public class PhoneMsgUtil {

    public static long getVersionCode() {
        Context context = TrackGlobalConfig.getContext();
        if (context == null) {
            return 0L;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
