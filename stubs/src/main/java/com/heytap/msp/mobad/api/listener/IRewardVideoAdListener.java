/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick(long time);

    void onReward(Object... objects);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long time);

    void onLandingPageOpen();

    void onLandingPageClose();
}
