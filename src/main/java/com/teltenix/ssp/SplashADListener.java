package com.teltenix.ssp;

import android.widget.RelativeLayout;

/**
 * What a SplashAd's caller hears, besides no ad (BasicADListener): loaded (with its eCPM, or -1),
 * shown, exposed, each countdown tick, clicked and dismissed; and where the skip view goes when
 * the caller gives its own content view.
 */
public interface SplashADListener extends BasicADListener {
    void onADLoad(int ecpm);

    void onADPresent();

    void onADExposure();

    void onADTick(int remain);

    void onADClicked();

    void onADDismissed();

    RelativeLayout.LayoutParams setSkipViewLayoutParams();
}
