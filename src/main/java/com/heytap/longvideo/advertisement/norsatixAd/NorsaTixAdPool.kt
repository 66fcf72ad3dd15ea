/*
 * Caches one mid-roll video ad for up to 120000 ms and throttles requests to one every 5000 ms,
 * using the same flag-and-timestamp scheme as BuoyVideoAdPool. When a response comes back, report
 * parameters built from the video are attached to every returned item. The first item is then
 * cached and handed to PlayControlPanel for preloading. hasCachedAd checks the cache, popCachedAd
 * takes the ad out once, and both first drop an ad that has expired.
 */
package com.heytap.longvideo.advertisement.norsatixAd

import androidx.lifecycle.DefaultLifecycleObserver
import app.ad4.AdStatParamsBuilder
import app.log4.YoliLog
import app.playback.SpanConfig
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.config.business.PlayerConfigManager
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import kotlin.math.abs

object NorsaTixAdPool : DefaultLifecycleObserver {
    private const val TAG = "~ad~_NorsaTixAdPool"
    private const val AD_REQUEST_INTERVAL_MS = 5000
    private const val AD_EXPIRE_MS = 120000

    private var lastRequestTime = 0L
    private var lastLoadTime = -1L
    private var cachedAd: AldaNorInfo? = null
    private var loading = false

    private fun canRequestNow(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis - lastRequestTime >= AD_REQUEST_INTERVAL_MS) {
            lastRequestTime = currentTimeMillis
            true
        } else {
            false
        }
    }

    private fun validateCachedAd(logExpired: Boolean): Boolean {
        val validAd = cachedAd != null && abs(
            System.currentTimeMillis() - this.lastLoadTime
        ) <= AD_EXPIRE_MS
        if (!validAd) {
            if (logExpired && cachedAd != null) {
                YoliLog.info(TAG, "ad is expired")
            }
            cachedAd = null
        }
        return validAd
    }

    private fun dispatchVideoAd(info: AldaNorInfo) {
        val preloadSize = PlayerConfigManager.getInstance()
            .getPreloadSize("", SpanConfig.getSpanCount())
        PlayControlPanel.getInstance().preload("VideoAds", info, preloadSize)
    }

    fun hasCachedAd(logExpired: Boolean): Boolean {
        validateCachedAd(logExpired)
        return cachedAd != null
    }

    fun popCachedAd(): AldaNorInfo? {
        YoliLog.debug(TAG, "popVideoAd")
        validateCachedAd(true)
        return cachedAd.also { cachedAd = null }
    }

    fun requestNorsaTixAd(videoDetailBean: VideoDetailBean) {
        // In-flight and freshness checks come first, so a skipped call leaves lastRequestTime
        // untouched.
        if (loading || validateCachedAd(false)) {
            return
        }
        if (!canRequestNow()) {
            return
        }
        loading = true
        PatchVideoBusiness.checkRequestReturnAny(
            1, false,
            videoDetailBean.sourceType, "",
            videoDetailBean.sourceVideoId, videoDetailBean.metadata?.title,
            "mid-roll", "braviVio", "",
            "", AdInterface.mCookieInter!!.getAbtValues(),
            videoDetailBean.metadata?.contentType ?: "", videoDetailBean.adControl?.adCount ?: 1
        ) {
            YoliLog.info(TAG, "ad back$it")
            loading = false
            // The load time is stamped even for an empty response. With cachedAd still null,
            // validateCachedAd fails anyway, so the stamp has no effect until an ad is stored.
            lastLoadTime = System.currentTimeMillis()
            if (it.isNullOrEmpty()) {
                return@checkRequestReturnAny null
            }
            // Every item gets report parameters, although only the first is cached below.
            it.forEach { aldaNorInfo ->
                aldaNorInfo.extraInfo = AdStatParamsBuilder.buildReportParams(videoDetailBean)
            }
            // The ad is cached before preloading starts, so hasCachedAd already reports it while
            // the preload runs.
            cachedAd = it.firstOrNull()
            cachedAd?.let { adInfo ->
                dispatchVideoAd(adInfo)
            }
            null
        }
    }

    fun isLoading() = loading
}
