/*
 * Receives a splash load result: the loaded wrapper, or a failure code, message and ad source.
 */
package com.heytap.common.ad.scene.splash.interf;

import androidx.annotation.NonNull;

import com.heytap.common.ad.scene.splash.bean.YoliSplashAd;

public interface ISplashAdListener {
    void onSplashAdLoad(@NonNull YoliSplashAd splashAd);

    void onSplashAdLoadFail(int code, String codeMsg, int adSource);
}
