/*
 * Shared loader for common ad slots: a subclass supplies a location and a view factory, then calls
 * loadData with comma-separated position ids and a listener. loadData stores both and starts the
 * inherited load; createAdRequest turns the stored ids into an AdRequest, and results arriving at
 * onAdLoadFailure or onAdLoadSuccess are passed on to the stored listener. recyclerAdHelper
 * combines the same factory, location and configs to create and bind ad views, and clearListener
 * stops later results from being delivered.
 */
package com.heytap.common.ad.cavideo.scene

import android.content.Context
import android.text.TextUtils
import com.heytap.common.ad.cavideo.DefaultAdInteraction
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.ad.cavideo.api.AbsCaAdLoader
import com.heytap.common.ad.pangle.PangleAdScene
import com.heytap.common.ad.pangle.PangleAdSceneConfig
import com.ixtavio.feed.api.RecyclerAdHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdRequest
import app.log4.YoliLog

abstract class AbsCommonAdLoader(context: Context) : AbsCaAdLoader(context) {
    companion object {
        const val TAG = "CommonAdLoader"
    }

    private var adId: String? = null

    private var adLoadListener: ICaVideoAdLoadListener? = null

    abstract fun getAdLocation(): String

    /**
     * Lazy so that getAdViewFactory and getAdLocation are first called after a subclass's own
     * fields are initialised; an eager initialiser would run during the base constructor, before
     * those fields are set.
     */
    open val recyclerAdHelper: RecyclerAdHelper by lazy {
        RecyclerAdHelper(
            feedAdNative,
            getAdViewFactory(),
            DefaultAdInteraction(getAdLocation()),
            getAdConfigs()
        )
    }

    /**
     * Built once with default settings; getAdConfigs returns this same instance each time.
     */
    private val adConfigs = AdConfigs.Builder().build()
    override fun getAdConfigs(): AdConfigs {
        return adConfigs
    }

    private var scene: PangleAdScene? = null

    private var persistentStorageKey: String? = null
    override fun getPersistentStorageKey(): String? {
        return persistentStorageKey
    }

    private var posIndexes: IntArray? = null
    open fun getPosIndexes(): IntArray? {
        return posIndexes
    }

    override fun createAdRequest(animationTime: Long, isFirstLoad: Boolean, waitLoadTime: Int): AdRequest? {
        try {
            // A null or empty adId skips building and returns null.
            if (!TextUtils.isEmpty(adId)) {
                val adRequestBuilder = AdRequest.Builder()
                    .setTimeout(animationTime)
                    .setPosIds(*adId!!.split(",").toTypedArray())
                    .setSystemId("20174")
                    .setChannel("1")
                    .setSource("")
                    .setModuleId("0")
                    .setAdViewFactory(getAdViewFactory())
                adRequestBuilder.setSupportImageModes(*(getAdViewFactory().getSupportImageModes() ?: IntArray(0)))

                // 读取的是 builder 自身的 posIndexes
                adRequestBuilder.posIndexes?.let {
                    adRequestBuilder.setPosIndexes(*it)
                }

                // When a scene is present, its config may apply server-bidding settings to the
                // builder before it is built.
                getScene()?.apply {
                    PangleAdSceneConfig.getConfig(this)
                        .checkSetServerBidding(adRequestBuilder)
                }
                return adRequestBuilder.build()
            }
        } catch (e: Exception) {
            // Any exception while building is logged, and the method falls through to return null.
            YoliLog.debugThrown(TAG, e, "createAdRequest fail")
        }
        return null
    }

    fun loadData(
        posIds: String?,
        timeout: Int?,
        listener: ICaVideoAdLoadListener
    ) {
        adId = posIds
        adLoadListener = listener
        // A null timeout stays null after conversion; the load starts with false and 0 for the
        // other two arguments.
        loadData(timeout?.toLong(), false, 0)
    }

    override fun onAdLoadFailure(adRequest: AdRequest?, code: Int, msg: String?) {
        YoliLog.info(TAG, "onAdLoadFailure, code=$code, message=$msg")
        adLoadListener?.onAdLoadFailure(code, msg)
    }

    override fun onAdLoadSuccess(adRequest: AdRequest?, ads: List<UniqueAd>) {
        if (ads.isEmpty()) {
            YoliLog.info(TAG, "onAdLoadSuccess ads is empty")
            adLoadListener?.onAdLoadSuccess(ads)
            return
        }
        // Only a non-empty list reaches freeFeedAdExclude; both branches hand the list to the
        // listener.
        feedAdNative.freeFeedAdExclude(ads)
        adLoadListener?.onAdLoadSuccess(ads)
    }


    open fun getScene(): PangleAdScene? {
        return scene
    }

    fun clearListener() {
        adLoadListener = null
    }
}
