/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.NoAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdParams;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.List;

/** A template native ad request: loading answers "no ad". */
public class NativeTempletAd {
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdParams params, List<String> bidIds) {
        if (listener != null) {
            NoAd.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(new NativeAdError(NoAd.CODE, NoAd.MSG));
                }
            });
        }
    }

    public void loadAd(NativeAdParams params) {
        loadAd(params, null);
    }

    public void destroyAd() {
    }
}
