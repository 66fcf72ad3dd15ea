package com.teltenix.ssp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Express (SDK-rendered) feed ad for one slot. No ad server is reachable from this build, so a
 * load answers "no ad" on the main thread; the screen and play calls then have nothing to act on.
 */
public class NativeExpressAD {
    private final NativeExpressADListener listener;
    private NativeInnerListener innerListener;
    private final String posId;

    public NativeExpressAD(Activity activity, ADSize adSize, String appKey, String posId,
                           NativeExpressADListener listener, int timeoutSeconds, TParams params) {
        this.listener = listener;
        this.posId = posId;
    }

    /** Requests count ads for the slot. */
    public void loadAd(int count) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNoAd(new AdError(AdError.ERROR_REASON_NOAD_ERROR, "no ad available for " + posId)));
    }

    public void setADListenerPro(NativeInnerListener innerListener) {
        this.innerListener = innerListener;
    }

    public void paused() {
    }

    public void resume() {
    }

    public void noticeFullScreen() {
    }

    public void noticeHarlfScreen() {
    }
}
