/*
 * Requests pre-roll ads for a video, caches a non-empty result in this singleton and reports it to
 * a listener. requestPrePatchAds sends the request, and its callback hands the result to
 * onPrePatchAdsLoaded. That method stores the list, attaches report params built from the video to
 * each ad, then calls the listener. cachedAds is the only shared state.
 */
package app.ad4

import app.log4.YoliLog
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * 长视频 Pre-patch 广告管理器
 *
 * 负责：
 * - 在播放前请求 Yoli pre-roll 广告
 * - 解析广告数据并缓存到全局变量
 */
object LongVideoPreAldaNorManager {

    private const val TAG = "~ad~LongVideoPreAldaNorManager"

    /**
     * 缓存的 Yoli pre-patch 广告列表
     */
    private var cachedAds: List<AldaNorBean>? = null

    /**
     * A null or empty result reports null to the listener and leaves any earlier cache untouched.
     */
    private fun onPrePatchAdsLoaded(
        listener: AldaNorListener?,
        videoDetail: VideoDetailBean,
        aldaNorBeans: List<AldaNorBean>?,
    ) {
        if (aldaNorBeans.isNullOrEmpty()) {
            listener?.onPatchAdsLoaded(null)
            return
        }
        // The cached list is the same instance the loop below updates, so readers of getCachedAds
        // see the extraInfo values once the loop finishes.
        setCachedAds(aldaNorBeans)
        YoliLog.info(TAG, "load yoli ad success: adCount = ${aldaNorBeans.size}")
        // 给每个 adInfo 设置 extraInfo
        aldaNorBeans.forEach { adBean ->
            (adBean as AldaNorInfo).extraInfo = AdStatParamsBuilder.buildReportParams(videoDetail)
        }
        // The listener receives the same list that was cached.
        listener?.onPatchAdsLoaded(aldaNorBeans)
    }

    /**
     * 请求 Yoli pre-rolling 广告
     * 广告会被缓存到 cachedAds 中
     *
     * @param videoDetail 视频详情对象
     * @param listener 广告加载完成回调
     */
    fun requestPrePatchAds(
        videoDetail: VideoDetailBean,
        listener: AldaNorListener?,
    ) {
        PatchVideoBusiness.checkRequestReturnAny(
            position = 1,
            fromBack = false,
            channelId = videoDetail.sourceType,
            sourceId = "",
            articleId = videoDetail.sourceVideoId,
            recommendId = videoDetail.metadata?.title,
            requestFrom = "pre-roll",
            type = "before",
            pageUrl = "",
            extra = "",
            abTestSid = AdInterface.mCookieInter!!.getAbtValues(),
            contentType = videoDetail.metadata?.contentType ?: "",
            adCount = videoDetail.adControl?.adCount ?: 1,
        ) { aldaNorBeans ->
            onPrePatchAdsLoaded(listener, videoDetail, aldaNorBeans)
            // The callback always returns null to the request call.
            null
        }
    }

    /**
     * 获取缓存的 pre-patch 广告列表
     */
    fun getCachedAds(): List<AldaNorBean>? {
        return cachedAds
    }

    /**
     * 设置缓存的广告，传 null 即清除
     */
    fun setCachedAds(ads: List<AldaNorBean>?) {
        // Callers can replace the cache or clear it with null; requestPrePatchAds overwrites it
        // only on a non-empty result.
        cachedAds = ads
    }

}
