package com.teltenix.ads.api.render;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.model.VASTAd;

/**
 * Render-side notes for ads the SDK put on screen.
 */
public class RenderHelper {
    private static final String TAG = "RenderHelper";

    /** A pause ad was handed to its player and announced; logged for the SDK's debug trace. */
    public static void onPauseAdShown(VASTAd ad) {
        if (ad == null) {
            return;
        }
        SourceKitLogger.d(TAG, "pause ad shown, style " + ad.getAdStyle());
    }
}
