package app.ad4

import app.log4.YoliLog
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * 长视频暂停广告管理器（Yoli）
 *
 * 负责：
 * - 请求 Yoli 暂停广告
 * - 缓存广告数据供后续显示使用
 */
object LongVideoAldaNorManager {

    private const val TAG = "~ad~LongVideoAldaNorManager"

    /**
     * 缓存的 Yoli 广告列表
     */
    private var cachedAds: List<AldaNorBean>? = null

    /**
     * 请求 Yoli 暂停广告
     *
     * @param videoDetail 视频详情对象
     */
    fun requestAds(videoDetail: VideoDetailBean) {
        // Only a non-empty result replaces the cache; a null or empty result leaves any earlier
        // ads cached, so callers must clear it themselves with clearCachedAds.
        PatchVideoBusiness.checkRequest(
            position = 1,
            fromBack = false,
            channelId = videoDetail.sourceType ?: "",
            sourceId = "",
            articleId = videoDetail.sourceVideoId ?: "",
            recommendId = videoDetail.metadata?.title,
            requestFrom = "pause",
            type = "pause",
            pageUrl = "",
            extra = "",
            abTestSid = AdInterface.mCookieInter?.getAbtValues() ?: "",
            contentType = videoDetail.metadata?.contentType ?: "",
            adCount = videoDetail.adControl?.adCount ?: 1
        ) { aldaNorBeans ->
            if (!aldaNorBeans.isNullOrEmpty()) {
                // Each bean must be a AldaNorInfo, or the cast throws ClassCastException. Report
                // params are built once per bean from the same videoDetail.
                YoliLog.info(TAG, "load yoli ad success count : \$${aldaNorBeans.size}")
                // 给每个 adInfo 设置 extraInfo
                aldaNorBeans.forEach { adBean ->
                    (adBean as AldaNorInfo).extraInfo = AdStatParamsBuilder.buildReportParams(videoDetail)
                }
                // 缓存广告
                setCachedAds(aldaNorBeans)
            }
            null
        }
    }

    /**
     * 设置缓存的广告
     */
    private fun setCachedAds(ads: List<AldaNorBean>?) {
        // This replaces the list reference rather than merging, so a new request drops the
        // previous ads.
        cachedAds = ads
    }

    /**
     * 清除缓存的广告
     */
    fun clearCachedAds() {
        // After this, getCachedAds returns null until the next non-empty load.
        cachedAds = null
    }

    /**
     * 获取缓存的广告列表
     */
    fun getCachedAds(): List<AldaNorBean>? {
        return cachedAds
    }
}
