// Stand-in for the splash ad SDK's feature module (its global state), which the tree does not hold:
// it keeps the SDK's init time; the cold-start prefetch wait is the SDK's server setting, which is
// not reached here, so it is 0 seconds (the prefetch itself answers "no ad").
package com.ixtavio.ca.biz.cmn.splash.feature.api.loader;

import android.content.Context;

public class SplashGlobalManager {
    private static volatile long sInitTime;

    public static void setInitTime(long initTime) {
        sInitTime = initTime;
    }

    public static long getInitTime() {
        return sInitTime;
    }

    public static long getColdStartPrefetchWaitSec(Context context) {
        return 0L;
    }
}
