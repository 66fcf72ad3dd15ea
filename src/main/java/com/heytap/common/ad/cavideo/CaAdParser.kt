/*
 * Builds encoded ad requests and registers transferred ad bytes as ads on the FeedAdNative
 * resolved from adNativeKey. Every request and every add goes through createAdRequest, which
 * builds a new request from the keyed view factory and the scene config. The keyed native and view
 * factory are looked up on first use and then reused by all later calls.
 */
package com.heytap.common.ad.cavideo

import android.util.Base64
import app.AppContextHolder
import app.common3.BuildFlags
import logging.AppLog
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.pangle.PangleAdSceneConfig
import com.heytap.common.ad.utils.CaAdHelper
import com.ixtavio.feed.api.AbsAdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.BaseRequest

/**
 * Builds ad requests and adds transferred ad data to the [FeedAdNative]
 * looked up by [adNativeKey].
 */
class CaAdParser(
    private val adNativeKey: String,
    private val needFreeAd: Boolean,
    adViewConfigHolder: AdViewConfigHolder? = null
) {

    companion object {
        const val TAG = "CaAdParser"
    }

    /**
     * Resolved on first access and then shared by the find, add and free calls, so they all act on
     * the same native.
     */
    private val adNative by lazy { CaAdNativeRepo.getAdNativeByTag(adNativeKey) }
    private val transAdViewFactory by lazy {
        CaAdNativeRepo.getAdViewFactoryByTag(adNativeKey, adViewConfigHolder)
    }

    val adViewFactory: AbsAdViewFactory
        get() = transAdViewFactory

    /**
     * Built anew on each call. The image modes come from the same keyed view factory that is set
     * on the request, and the scene config looked up by key applies server bidding.
     */
    private fun createAdRequest(): BaseRequest {
        return BaseRequest.Builder()
            .apply {
                marketModule = null
                adViewFactory = transAdViewFactory
                supportImageModes = transAdViewFactory.supportImageModes
                val config = PangleAdSceneConfig.getConfig(
                    CaAdNativeRepo.getSceneByTag(adNativeKey)
                )
                config.checkSetServerBidding(this)
            }.build()
    }

    /**
     * The request comes from a separate native obtained through CaAdHelper, not from the keyed
     * one, and is returned as Base64 text.
     */
    fun getTransAdRequest(): String {
        val context = AppContextHolder.getInstance().appContext
        return CaAdHelper.createAdNativeWithWaitSdkInit(context, "CaAdParser")
            .createRequest(createAdRequest())
            .let {
                // Base64.DEFAULT wraps its output with newlines, so they are removed to keep the
                // string on one line.
                Base64.encodeToString(it, Base64.DEFAULT).replace("\n", "")
            }
    }

    fun findFeedAd(adUid: String): UniqueAd? {
        return adNative.findFeedAd(adUid, true)
    }

    /**
     * Registers one ad from its transparent bytes. The AdInfo carries the position fields of
     * transAdInfo and an empty extra map, and the result may be null.
     */
    fun addFeedAd(transAdInfo: CaVideoTransAdInfo, adTransparent: ByteArray): UniqueAd? {
        val adInfo = FeedAdNative.AdInfo.Builder(
            transAdInfo.adPosId,
            transAdInfo.moduleId,
            transAdInfo.pos,
            HashMap()
        ).build()

        val ad = adNative.addFeedAd(createAdRequest(), adInfo, adTransparent)
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "addFeedAd, adUid: ${ad?.adUid}, adNativeKey: $adNativeKey, adNative: $adNative")
        }
        return ad
    }

    /**
     * Works like addFeedAd but passes a list of byte arrays to addGroupFeedAd and returns a single
     * UniqueAd for the group. The debug log reuses the addFeedAd text.
     */
    fun addFeedAds(transAdInfo: CaVideoTransAdInfo, adBytes: List<ByteArray>): UniqueAd? {
        val adInfo = FeedAdNative.AdInfo.Builder(
            transAdInfo.adPosId,
            transAdInfo.moduleId,
            transAdInfo.pos,
            HashMap()
        ).build()

        val ad = adNative.addGroupFeedAd(createAdRequest(), adInfo, adBytes)
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "addFeedAd, adUid: ${ad?.adUid}, adNativeKey: $adNativeKey, adNative: $adNative")
        }
        return ad
    }

    /**
     * Does nothing unless needFreeAd is true. Otherwise the keyed native frees its ads except
     * those listed, and debug builds log each kept uid first.
     */
    fun freeFeedAdExclude(uniqueAds: List<UniqueAd>) {
        if (needFreeAd) {
            if (BuildFlags.isDebug) {
                AppLog.debug(TAG, "freeFeedAd excludeAd start--------------")
                uniqueAds.forEach {
                    AppLog.debug(
                        TAG,
                        "freeFeedAd excludeAd, adNativeKey: $adNativeKey, adUid: ${it.adUid}, adNative: $adNative"
                    )
                }
                AppLog.debug(TAG, "freeFeedAd excludeAd end--------------")
            }
            adNative.freeFeedAdExclude(uniqueAds)
        }
    }
}
