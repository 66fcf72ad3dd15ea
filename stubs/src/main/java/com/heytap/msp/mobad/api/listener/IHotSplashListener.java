/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api.listener;

public interface IHotSplashListener {
    void onAdReady();

    void onAdFailed(int code, String msg);

    void onAdDismissed();

    void onAdShow(String msg);

    void onAdClick();
}
