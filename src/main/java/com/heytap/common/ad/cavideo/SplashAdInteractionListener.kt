/*
 * Forwards splash ad click, show and close callbacks to an event listener that is held weakly,
 * wrapping each ad in a new YoliSplashAd. It also records click and show statistics through
 * CaAdHelper.
 */
package com.heytap.common.ad.cavideo

import android.view.View
import com.heytap.common.ad.scene.splash.bean.YoliSplashAd
import com.heytap.common.ad.scene.splash.interf.ISplashAdEventListener
import com.heytap.common.ad.utils.CaAdHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener
import java.lang.ref.WeakReference

/**
 * splash 广告 点击
 *
 */
class SplashAdInteractionListener(listener: ISplashAdEventListener) :
    AdInteractionListener() {
    /**
     * Held weakly so this object does not keep the event listener alive. Once the listener is
     * collected, callbacks stop forwarding but statistics are still recorded.
     */
    private val mAdEventListenerRef: WeakReference<ISplashAdEventListener>

    init {
        mAdEventListenerRef = WeakReference(listener)
    }

    override fun onAdClick(targetView: View, uniqueAd: UniqueAd, extra: Map<String, String>?) {
        mAdEventListenerRef.get()?.onSplashAdClick(YoliSplashAd(uniqueAd))
        doStat(CaAdHelper.StatAction.CLICK, uniqueAd)
    }

    override fun onAdShow(targetView: View, uniqueAd: UniqueAd, extra: Map<String, String>?) {
        mAdEventListenerRef.get()?.onSplashAdShow(YoliSplashAd(uniqueAd))
        doStat(CaAdHelper.StatAction.EXPOSE, uniqueAd)
    }

    /**
     * Every splash statistic uses the bottom-bar helper with the fixed code 8002 and position 0.
     */
    private fun doStat(action: CaAdHelper.StatAction, uniqueAd: UniqueAd) {
        CaAdHelper.statBottomBarCaAdAction(
            action,
            "8002",
            0,
            uniqueAd
        )
    }

    override fun onAdClose(
        targetView: View,
        uniqueAd: UniqueAd,
        reasonCode: Int,
        reasonMsg: String?,
        extra: Map<String, String>?
    ) {
        // Close only notifies the event listener, and no statistic is recorded for it.
        mAdEventListenerRef.get()?.onSplashAdDismiss(YoliSplashAd(uniqueAd))
    }

    override fun openAdvertorialH5(
        targetView: View,
        uniqueAd: UniqueAd,
        url: String?,
        params: Map<String, String>?
    ): Int {
        return 3
    }
}
