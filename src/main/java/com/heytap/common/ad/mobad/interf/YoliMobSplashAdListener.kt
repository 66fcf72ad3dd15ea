/*
 * Callbacks for a splash ad's lifecycle; load and show pass the HotSplashAd, which may be null.
 */
package com.heytap.common.ad.mobad.interf

import com.heytap.msp.mobad.api.ad.HotSplashAd

interface YoliMobSplashAdListener {
    fun onMobAdDismiss()
    fun onMobAdLoad(ad: HotSplashAd?)
    fun onMobAdFailed(code: Int, msg: String?)
    fun onMobAdClick()
    fun onMobAdShow(ad: HotSplashAd?)
}
