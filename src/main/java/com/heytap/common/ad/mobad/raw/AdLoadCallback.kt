/*
 * Callback contract for a native ad load: either the loaded ad views or one load error, then
 * per-view render success, render failure and close.
 */
package com.heytap.common.ad.mobad.raw

import com.heytap.msp.mobad.api.params.INativeTempletAdView
import com.heytap.msp.mobad.api.params.NativeAdError

internal interface AdLoadCallback {
    fun onLoadSucceed(adViews: List<INativeTempletAdView>)

    fun onLoadFailed(error: NativeAdError)

    fun onRenderSuccess(adView: INativeTempletAdView)

    fun onRenderFailed(adView: INativeTempletAdView)

    fun onAdClosed(adView: INativeTempletAdView)
}
