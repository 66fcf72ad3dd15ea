/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api;

import android.os.Handler;
import android.os.Looper;

/** Shared "no ad" answer of the stand-in: code and message, delivered on the main thread. */
public final class NoAd {
    public static final int CODE = 10003;
    public static final String MSG = "no ad available";

    private NoAd() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
