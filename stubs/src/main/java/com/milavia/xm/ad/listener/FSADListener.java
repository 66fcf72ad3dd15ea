/*
 * Stand-in for the partner video SDK's ad module (com.milavia.xm.ad), an outside ad SDK that is not
 * part of this tree. Every ad load answers "no ad"; no ad is shown and no impression, click or
 * revenue is reported.
 */
package com.milavia.xm.ad.listener;

import com.milavia.xm.ad.FSThirdAd;
import com.milavia.xm.ad.adview.FSInterstitialADView;
import com.milavia.xm.ad.fsadview.FSRewardVideoView;
import com.obrilor.video.entity.FSADClickParams;

import java.util.List;

/**
 * Callbacks shared by the ad loaders: a clicked, b complete, c load start, d interstitial loaded,
 * f reward video loaded, g load failed (code, reason), h closed, i third-party ads created.
 */
public interface FSADListener {
    void a(FSADClickParams clickParams);

    void b();

    void c();

    void d(FSInterstitialADView interstitialADView);

    void f(FSRewardVideoView video);

    void g(int code, String failReason);

    void h();

    void i(List<FSThirdAd> thirdAdList);
}
