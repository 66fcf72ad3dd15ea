// Stand-in for the teltenix (MGTV) ad SDK's reward-video screen, which the tree does not hold.
// Ad networks are not rebuilt here: there is never a reward video to load or show, so loadAd
// answers "no ad" to the listener that startAd was given, and launch shows nothing.
package com.teltenix.activity;

import android.app.Activity;

import com.teltenix.ssp.AdError;
import com.teltenix.ssp.IncentiveVideoListener;

public final class IncentiveVideoActivity {
    private static IncentiveVideoListener sListener;

    private IncentiveVideoActivity() {
    }

    public static void startAd(Activity activity, String appId, String posId, IncentiveVideoListener listener,
                               int timeout, boolean nativeUi, boolean closeBtnVisible, boolean resizeVideo,
                               int orientation) {
        sListener = listener;
    }

    public static void loadAd() {
        IncentiveVideoListener listener = sListener;
        if (listener != null) {
            listener.onNoAd(new AdError(AdError.ERROR_REASON_NOAD_ERROR, "no ad"));
        }
    }

    public static void launch() {
    }
}
