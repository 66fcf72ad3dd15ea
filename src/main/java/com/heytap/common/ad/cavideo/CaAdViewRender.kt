/*
 * Renders feed ads in a list by handing view-type lookup, view creation and binding to one
 * RecyclerAdHelper, which is built lazily from the keyed native and view factory. The values of
 * needToast and caAdConfigs are read when that helper is first built, and changes made after that
 * point do not reach it. Ad callbacks reach adListener through wrappers that hold it weakly, so a
 * listener that has been collected stops receiving events.
 */
package com.heytap.common.ad.cavideo

import android.view.View
import android.view.ViewGroup
import app.AppContextHolder
import app.common3.BuildFlags
import logging.AppLog
import com.heytap.common.utils.toast.ToastUtils
import com.ixtavio.ca.video.ui.api.factory.ShortVideoLandscapeAdViewFactory.EventListener
import com.ixtavio.ca.video.ui.api.factory.ShortVideoLandscapeAdViewFactory.LandscapeAdViewConfigs
import com.ixtavio.feed.api.AbsAdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.RecyclerAdHelper
import com.ixtavio.feed.api.VideoController
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdInteractionListener
import com.ixtavio.feed.api.params.AdShownContext
import com.ixtavio.feed.api.view.TemplateNativeAdView
import java.lang.ref.WeakReference

/**
 * Creates and binds CA ad item views through a [RecyclerAdHelper].
 */
class CaAdViewRender(
    val adListener: CaAdInteractionListener,
    adNativeKey: String,
    startIndex: Int,
    var caAdConfigs: AdConfigs? = null,
    adViewConfigHolder: AdViewConfigHolder? = null,
    recyclerAdHelper: RecyclerAdHelper? = null
) : ICaVideoAdRender {

    companion object {
        const val TAG = "CaAdViewRender"
    }

    /**
     * Fallback configs, used only when adListener is not an EventListener and caAdConfigs is null.
     */
    private val defaultAdConfigs by lazy {
        AdConfigs
            .Builder()
            .setAutoPlayType(1)
            .setPlayWithMute(0)
            .build()
    }

    /**
     * Whether a toast is shown when an ad is closed.
     */
    var needToast: Boolean = true

    private val adNative by lazy { CaAdNativeRepo.getAdNativeByTag(adNativeKey) }
    private val caAdViewFactory by lazy {
        CaAdNativeRepo.getAdViewFactoryByTag(adNativeKey, adViewConfigHolder)
    }

    /**
     * With no helper passed in, a new one is created starting at startIndex. When a helper is
     * passed in, the other constructor takes it and startIndex is not used.
     */
    private val recyclerAdHelper by lazy {
        if (recyclerAdHelper == null) {
            RecyclerAdHelper(
                adNative,
                caAdViewFactory,
                startIndex,
                createListener(),
                getCaAdConfig()
            )
        } else {
            RecyclerAdHelper(
                adNative,
                caAdViewFactory,
                createListener(),
                getCaAdConfig(),
                recyclerAdHelper
            )
        }
    }

    /**
     * needToast is copied into the wrapper once, when the helper is first built.
     */
    private fun createListener(): AdInteractionListener {
        return AdInteractionListenerImpl(adListener).apply {
            this.needToast = this@CaAdViewRender.needToast
        }
    }

    /**
     * If adListener also implements EventListener, it gets landscape configs that wrap it with
     * autoplay type 1, and caAdConfigs is ignored.
     */
    private fun getCaAdConfig(): AdConfigs {
        return when (adListener) {
            is EventListener -> adListener.run {
                LandscapeAdViewConfigs.Builder().setEventListener(EventListenerImpl(this))
                    .setAutoPlayType(1).build()
            }
            else -> caAdConfigs ?: defaultAdConfigs
        }
    }

    fun getCaAdRecyclerAdHelper(): RecyclerAdHelper {
        return recyclerAdHelper
    }

    fun getViewFactory(): AbsAdViewFactory {
        return caAdViewFactory
    }

    fun getFeedAdNative(): FeedAdNative {
        return adNative
    }

    override fun getVideoController(adId: String): VideoController? {
        return recyclerAdHelper.getVideoController(adId)
    }

    override fun bindAdData(view: View, adId: String) {
        // Binding is skipped, and an error is logged, when the helper no longer holds this uid.
        if (!recyclerAdHelper.containsAdUid(adId)) {
            AppLog.error(TAG, "bindAdData, adId $adId, data is cleared, adNative: $adNative")
            return
        }

        recyclerAdHelper.bindHolderView(view, adId)

        if (BuildFlags.isDebug) {
            AppLog.error(TAG, "bindAdData adId: $adId success, adNative: $adNative")
        }
    }

    /**
     * The view type is resolved from the uid first, so the created holder view matches what
     * getItemViewType reports for it.
     */
    override fun createView(parent: ViewGroup, adUid: String): TemplateNativeAdView {
        val adView = recyclerAdHelper.run {
            createHolderView(parent, getItemViewType(adUid))
        }

        if (BuildFlags.isDebug) {
            AppLog.error(TAG, "createView, adId: $adUid, adView: $adView")
        }
        return adView
    }

    override fun getItemViewType(adUid: String): Int {
        val type = recyclerAdHelper.getItemViewType(adUid)
        if (BuildFlags.isDebug) {
            AppLog.error(TAG, "getItemViewType, adId: $adUid, type: $type, adNative: $adNative")
        }
        return type
    }

    class AdInteractionListenerImpl(
        listener: CaAdInteractionListener
    ) : AdInteractionListener() {

        var needToast: Boolean = true

        /**
         * Held weakly so this wrapper does not keep adListener alive. Once the listener is
         * collected, each callback does nothing.
         */
        private val listenerWeakReference = WeakReference(listener)

        override fun onAdClose(
            view: View, ad: UniqueAd, reason: Int, reasonMsg: String, expandMap: Map<String, String>?
        ) {
            AppLog.debug(TAG, "onAdClose: reasonCode=$reason  reasonMsg=$reasonMsg ")
            // The toast appears only for reason 0 while needToast is on. The close event is
            // forwarded in every case.
            if (needToast && reason == 0) {
                ToastUtils.showToast(AppContextHolder.getInstance().appContext, R.string.closed_tips, false)
            }
            listenerWeakReference.get()?.onAdClose(view, ad, reason, reasonMsg, expandMap)
        }

        override fun onAdClick(view: View, ad: UniqueAd, map: Map<String, String>?) {
            listenerWeakReference.get()?.onAdClick(view, ad, map)
        }

        override fun onAdRequestShownContext(
            view: View, ad: UniqueAd, adShownContext: AdShownContext, map: Map<String, String>?
        ) {
            listenerWeakReference.get()?.onAdRequestShownContext(view, ad, adShownContext, map)
        }

        override fun onAdShow(view: View, ad: UniqueAd, map: Map<String, String>?) {
            listenerWeakReference.get()?.onAdShow(view, ad, map)
        }

        override fun openAdvertorialH5(
            view: View, ad: UniqueAd, url: String, map: Map<String, String>?
        ): Int {
            // Returns 2 when the listener has already been collected.
            return listenerWeakReference.get()?.openAdvertorialH5(view, ad, url, map)
                ?: 2
        }
    }

    class EventListenerImpl(
        listener: EventListener
    ) : EventListener {

        /**
         * Also held weakly, so back and countdown events are dropped once the wrapped listener is
         * gone.
         */
        private val listenerWeakReference = WeakReference(listener)

        override fun onBackClick(view: View?, uniqueAd: UniqueAd?) {
            listenerWeakReference.get()?.onBackClick(view, uniqueAd)
        }

        override fun onCountDownEnd(view: View?, uniqueAd: UniqueAd?) {
            listenerWeakReference.get()?.onCountDownEnd(view, uniqueAd)
        }
    }
}
