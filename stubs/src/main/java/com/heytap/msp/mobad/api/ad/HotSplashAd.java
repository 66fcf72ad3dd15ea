/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.NoAd;
import com.heytap.msp.mobad.api.listener.IHotSplashListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/** Asks for a splash ad on creation; the answer is always "no ad". */
public class HotSplashAd {
    public HotSplashAd(Context context, String posId, final IHotSplashListener listener, SplashAdParams params) {
        if (listener != null) {
            NoAd.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(NoAd.CODE, NoAd.MSG);
                }
            });
        }
    }

    public void destroyAd() {
    }
}
