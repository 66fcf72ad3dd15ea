/*
 * Adapts the SDK's template ad listener to AdLoadCallback, logging each event and forwarding load,
 * render and close events.
 */
package com.heytap.common.ad.mobad.raw

import app.log4.YoliLog
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener
import com.heytap.msp.mobad.api.params.INativeTempletAdView
import com.heytap.msp.mobad.api.params.NativeAdError

internal class MyNativeTempletAdListener(private val callback: AdLoadCallback) : INativeTempletAdListener{
    private val tag = "MyNativeTempletAdListener"
    override fun onAdClose(iNativeTempletAdView: INativeTempletAdView) {
        YoliLog.debug(tag, "onAdClose")
        callback.onAdClosed(iNativeTempletAdView)
    }

    override fun onAdFailed(nativeAdError: NativeAdError) {
        YoliLog.error(tag, "onAdFailed:$nativeAdError")
        callback.onLoadFailed(nativeAdError)
    }

    override fun onAdSuccess(list: List<INativeTempletAdView>?) {
        // A null or empty result is turned into a load failure with a local error code, so
        // onLoadSucceed only ever receives a non-empty list.
        if(list.isNullOrEmpty()){
            callback.onLoadFailed(NativeAdError(-10086,"ad view list is empty"))
        }else {
            callback.onLoadSucceed(list)
        }
    }

    override fun onRenderFailed(e: NativeAdError?, iNativeTempletAdView: INativeTempletAdView) {
        YoliLog.info(tag, "onRenderFailed")
        // The render error itself is dropped; only the view is passed on.
        callback.onRenderFailed(iNativeTempletAdView)
    }

    override fun onRenderSuccess(iNativeTempletAdView: INativeTempletAdView) {
        YoliLog.info(tag, "onRenderSuccess")
        callback.onRenderSuccess(iNativeTempletAdView)
    }

    /**
     * Clicks and impressions are only logged and nothing is forwarded.
     */
    override fun onAdClick(iNativeTempletAdView: INativeTempletAdView) {
        YoliLog.debug(tag, "onAdClick")
    }

    override fun onAdShow(iNativeTempletAdView: INativeTempletAdView) {
        YoliLog.debug(tag, "onAdShow")
    }
}
