/*
 * Holds at most one floating image ad for the video detail page and keeps it for up to 120000 ms.
 * requestGarroTia skips the request while one is in flight, while the cached ad is still fresh, or
 * within 5000 ms of the last request that started. Otherwise it asks PatchVideoBusiness and stores
 * the first result, converted by LongVideoAdsUtils. hasGarroTia and popGarroTia both drop an
 * expired ad first, and pop hands the ad out once and clears it. All state sits in this singleton
 * and is shared by every caller.
 */
package com.heytap.longvideo.advertisement.garroTia

import androidx.lifecycle.DefaultLifecycleObserver
import app.log4.YoliLog
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import longvideo.util.LongVideoAdsUtils
import kotlin.math.abs

object BuoyVideoAdPool: DefaultLifecycleObserver {
    private const val TAG = "garroTia_BuoyVideoAdPool"
    private const val AD_REQUEST_INTERVAL_MS = 5000
    private const val AD_EXPIRE_MS = 120000

    private var lastRequestTime = 0L
    /**
     * Stays -1 until the first non-empty response arrives.
     */
    private var lastLoadTime = -1L
    private var garroTia: YoliImageAdInfo? = null
    private var loading = false

    private fun canRequestNow(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // For example, with lastRequestTime at 10000, a call at 14000 gives 4000, which is below
        // 5000, so it returns false and keeps the stamp. A call at 15000 passes and moves the
        // stamp.
        return if (currentTimeMillis - lastRequestTime >= AD_REQUEST_INTERVAL_MS) {
            lastRequestTime = currentTimeMillis
            true
        } else {
            false
        }
    }

    private fun validateCachedAd(logExpired: Boolean): Boolean {
        // For example, an ad loaded at 100000 is still valid at 220000 and is cleared at 220001.
        // Because of abs, a clock that moved back by up to 120000 ms also counts as fresh.
        val validAd = garroTia != null && abs(
            System.currentTimeMillis() - this.lastLoadTime
        ) <= AD_EXPIRE_MS
        if (!validAd) {
            if (logExpired && garroTia != null) {
                YoliLog.info(TAG, "ad is expired")
            }
            garroTia= null
        }
        return validAd
    }

    fun hasGarroTia(logExpired: Boolean): Boolean {
        validateCachedAd(logExpired)
        return garroTia != null
    }

    fun popGarroTia(): YoliImageAdInfo? {
        YoliLog.debug(TAG, "popGarroTia")
        validateCachedAd(true)
        return garroTia.also { garroTia = null }
    }

    fun requestGarroTia(videoDetailBean: VideoDetailBean) {
        // These checks run before canRequestNow, so a skipped call does not use up the 5000 ms
        // request slot.
        if (loading || validateCachedAd(false)) {
            return
        }
        if (!canRequestNow()) {
            return
        }
        loading = true
        PatchVideoBusiness.checkRequestReturnAny(
            4, true,
            videoDetailBean.sourceType, "",
            videoDetailBean.sourceVideoId, videoDetailBean.metadata?.title,
            "longvideo_detailGarroTia", "floatAd", "",
            "", AdInterface.mCookieInter!!.getAbtValues(),
            videoDetailBean.metadata?.contentType ?: "", videoDetailBean.adControl?.adCount ?: 1
        ) {
            YoliLog.info(TAG, "preloadAds ad back data: $it")
            // loading is reset before the empty check, so an empty response still allows the next
            // request. lastLoadTime changes only when data arrived.
            loading = false
            if (it.isNullOrEmpty()) {
                return@checkRequestReturnAny null
            }
            lastLoadTime = System.currentTimeMillis()
            // Only the first returned item is kept, and any others are dropped.
            it.firstOrNull()?.let { info ->
                garroTia = LongVideoAdsUtils.fromAldaNorInfo(info)
            }
            null
        }
    }

    fun isLoading() = loading
}
