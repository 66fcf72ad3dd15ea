/*
 * Loads splash-screen ads through the base loader and renders a loaded ad into a host view. A
 * caller first calls loadAdData with a listener; the base class's loadData then uses
 * createAdRequest, and its results come back through onAdLoadSuccess or onAdLoadFailure, which
 * pass them on to that stored listener. A returned ad is drawn with showAdView and can later be
 * freed by its uid with releaseAd. The request, the view helper and the rendering all share one
 * view factory and one config object per loader.
 */
package com.heytap.common.ad.cavideo.scene

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.ad.cavideo.SplashAdInteractionListener
import com.heytap.common.ad.cavideo.api.AbsCaAdLoader
import com.heytap.common.ad.utils.patchCaAdTextFlag
import com.heytap.yoli.component.utils.DeviceUtil
import com.ixtavio.ca.biz.cmn.splash.ui.api.factory.SplashAdParams
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.factory.SplashAdViewFactory2 as SplashAdViewFactory
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.RecyclerAdHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdRequest

/**
 *
 * 类描述： 开屏广告加载类
 */
class SplashAdLoader(context: Context) : AbsCaAdLoader(context) {
    companion object {

        /**
         * Chosen once, when the companion is first initialised: the build flag selects the test or
         * the production id set, then the device brand checks pick one id, and any device matching
         * neither check gets the third id of that set.
         */
        val adCodeId =
            if (BuildFlags.isSplashAdDev) {
                when {
                    DeviceUtil.isRealme() -> AD_CODE_ID_REALME_BUILD
                    DeviceUtil.isOnePlus() -> AD_CODE_ID_ONEPLUS_BUILD
                    else -> AD_CODE_ID_OPPO_BUILD
                }
            } else {
                when {
                    DeviceUtil.isRealme() -> AD_CODE_ID_REALME
                    DeviceUtil.isOnePlus() -> AD_CODE_ID_ONEPLUS
                    else -> AD_CODE_ID_OPPO
                }
            }

        const val TAG = "SplashAdLoader"

        // 正式广告id
        private const val AD_CODE_ID_OPPO = "207835_207843_1872706_1872825"
        private const val AD_CODE_ID_REALME = "207838_214268_1872680_1873051"
        private const val AD_CODE_ID_ONEPLUS = "207837_207881_1872698_1873066"

        // 测试广告id
        private const val AD_CODE_ID_OPPO_BUILD = "18620_18686_19026_449842"
        private const val AD_CODE_ID_REALME_BUILD = "18622_376240_449843_449844"
        private const val AD_CODE_ID_ONEPLUS_BUILD = "18621_376242_449845_449846"
    }

    /**
     * Stays null until loadAdData runs, so callbacks that arrive earlier are dropped by the safe
     * calls.
     */
    private var adLoadListener: ICaVideoAdLoadListener? = null

    private val adConfigs = AdConfigs.Builder().build()
    /**
     * Serves both createAdRequest and showAdView, so requested image modes match what this factory
     * can render; it also sets clicking the ad not to close it.
     */
    private val adViewFactory = SplashAdViewFactory(
        SplashAdParams.Builder()
            .setSplashTopLogo(R.drawable.splash_icon)
            .setSplashBottomLogo(R.drawable.splash_icon_realme_copy)
            .setAdClickAfterAdClose(false)
            .build()
    )

    /**
     * Builds the request from adCodeId, fixed system, channel and module values, and the shared
     * factory's supported image modes, using an empty array when the factory reports none.
     */
    override fun createAdRequest(timeout: Long, anchor: Boolean, index: Int): AdRequest? {
        var adRequest: AdRequest? = null
        try {
            // The also step re-applies any position indexes already set on the builder.
            adRequest = AdRequest.Builder()
                .setTimeout(timeout)
                .setPosIds(adCodeId)
                .setSystemId("20174")
                .setChannel("1")
                .setSource("")
                .setModuleId("0")
                .setAdViewFactory(getAdViewFactory())
                .setSupportImageModes(*(getAdViewFactory().getSupportImageModes() ?: intArrayOf()))
                .also { builder ->
                    builder.posIndexes?.let { builder.setPosIndexes(*it) }
                }
                .build()
        } catch (e: Exception) {
            // A builder failure is only logged, so the method returns null instead of throwing.
            YoliLog.debugThrown(TAG, e, "createAdRequest fail")
        }
        return adRequest
    }

    /**
     * The listener is stored before loading so the callbacks can reach it; a second call replaces
     * the earlier listener.
     */
    fun loadAdData(timeout: Long, caVideoAdLoadListener: ICaVideoAdLoadListener) {
        this.adLoadListener = caVideoAdLoadListener
        loadData(timeout, false, 0)
    }

    override fun onAdLoadFailure(request: AdRequest?, code: Int, message: String?) {
        YoliLog.info(TAG, "onAdLoadFailure, code=$code, message=$message")
        adLoadListener?.onAdLoadFailure(code, message)
    }

    /**
     * A non-empty list goes to freeFeedAdExclude, and an empty list is only logged; either way the
     * listener gets the list.
     */
    override fun onAdLoadSuccess(request: AdRequest?, ads: List<UniqueAd>) {
        val excludeAds = ads.takeIf { it.isNotEmpty() }
        excludeAds?.let {
            feedAdNative.freeFeedAdExclude(ads)
        } ?: YoliLog.info(TAG, "onAdLoadSuccess ads is empty")
        adLoadListener?.onAdLoadSuccess(ads)
    }

    /**
     *释放指定广告id广告
     */
    fun releaseAd(adUid: String) {
        // A failed release is logged and swallowed, so callers never see the exception.
        try {
            feedAdNative.freeFeedAd(adUid)
        } catch (e: Exception) {
            YoliLog.info(TAG, "releaseAd: release failed = $e")
        }
    }

    /**
     * Clears the parent and then builds a holder view for this ad's item type. It binds the ad by
     * uid before attaching the holder, and applies patchCaAdTextFlag last, once the view is in the
     * parent.
     */
    fun showAdView(parentView: ViewGroup, uniqueAd: UniqueAd, listener: SplashAdInteractionListener) {
        parentView.removeAllViews()
        val recyclerAdHelper = RecyclerAdHelper(
            feedAdNative, getAdViewFactory(), listener, getAdConfigs()
        )
        val feedAdContainer: FrameLayout =
            recyclerAdHelper.createHolderView(parentView, recyclerAdHelper.getItemViewType(uniqueAd.getAdUid()))
        // Resource id 0 clears the first child's background, if that child exists.
        feedAdContainer.getChildAt(0)?.setBackgroundResource(0)
        feedAdContainer.setTag(1)
        recyclerAdHelper.bindHolderView(feedAdContainer, uniqueAd.getAdUid())
        parentView.addView(feedAdContainer)
        parentView.patchCaAdTextFlag()
    }

    override fun getAdConfigs(): AdConfigs = adConfigs
    override fun getAdViewFactory(): AdViewFactory = adViewFactory

    /**
     * Returns null, so this loader supplies no storage key.
     */
    override fun getPersistentStorageKey(): String? = null
}
