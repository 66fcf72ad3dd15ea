/*
 * Receives a shown splash ad's display, dismissal and click callbacks, each with its non-null
 * wrapper.
 */
package com.heytap.common.ad.scene.splash.interf;

import androidx.annotation.NonNull;

import com.heytap.common.ad.scene.splash.bean.YoliSplashAd;

public interface ISplashAdEventListener {
    void onSplashAdShow(@NonNull YoliSplashAd splashAd);

    void onSplashAdDismiss(@NonNull YoliSplashAd splashAd);

    void onSplashAdClick(@NonNull YoliSplashAd splashAd);
}
