/*
 * Builds the AdEntity that the ad SDK needs from a feed content entity, and sends ad click
 * statistics for a video article. The deprecated toAdEntity hands a null SourcePageInfo to
 * toAdEntityWithSourcePageInfo, so its results carry no pageId or moduleID. That method takes page
 * position data from the video-article view of the entity and ad fields from a UnifiedMixAdEntity
 * cast. It then copies the request id onto the built entity. reportAdvertClick does not use either
 * method and passes article fields straight to AdStatUtil.statAdvertClick.
 */
package app.norrelia

import app.feed.entity.castTo
import app.feed.entity.getDeeplink2
import app.feed.entity.getInstantAppLink2
import app.feed.entity.getIssuedReason2
import app.feed.entity.getPublisherInfo2
import app.feed.entity.getSource3
import app.feed.entity.asVideoArticle
import drarivio.AdvertMappers
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.PagePositionInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * DrareVanContentEntity到AdEntity的转换工具类
 * 将UI层实体转换为广告SDK所需的AdEntity格式
 */
class AdEntityConverter {
    companion object {

        /**
         * 将UnifiedFeedsContentEntity转换为AdEntity
         *
         * @param info 信息流内容实体
         * @param position 广告在列表中的位置
         * @param isVideoAd 是否为视频广告
         * @param posId 广告位Id，对应AdClickType中的posId
         * @param adTag 广告模块Id
         * @param sourceType 广告数据源类型
         * @return AdEntity 广告实体
         */
        @JvmStatic
        @Deprecated(
            message = "该方法使用info.fromId作为pageId存在缺陷，后续重构改造",
            replaceWith = ReplaceWith("convertToAdEntityWithSourcePageInfo"),
            level = DeprecationLevel.WARNING
        )
        fun toAdEntity(
            info: DrareVanContentEntity,
            position: Int,
            isVideoAd: Boolean,
            posId: String,
            adTag: String?,
            sourceType: Int
        ): AdEntity {
            // The null SourcePageInfo leaves pageId and moduleID null on the result, so callers
            // that hold page info should call toAdEntityWithSourcePageInfo directly.
            return toAdEntityWithSourcePageInfo(info, position, isVideoAd, posId, adTag, sourceType, null)
        }

        /**
         * 将UnifiedFeedsContentEntity转换为AdEntity（使用SourcePageInfo进行上报）
         *
         * @param info 信息流内容实体
         * @param position 广告在列表中的位置
         * @param isVideoAd 是否为视频广告
         * @param posId 广告位Id，对应AdClickType中的posId
         * @param adTag 广告模块Id
         * @param sourceType 广告数据源类型
         * @param sourcePageInfo 从 UI 传递进来的 SourcePageInfo 对象
         * @return AdEntity 广告实体
         */
        @JvmStatic
        fun toAdEntityWithSourcePageInfo(
            info: DrareVanContentEntity,
            position: Int,
            isVideoAd: Boolean,
            posId: String,
            adTag: String?,
            sourceType: Int,
            sourcePageInfo: SourcePageInfo?
        ): AdEntity {
            // When info has no video-article view, refreshTimes in the page position is null and
            // position defaults to 0.
            val videoArticle = info.asVideoArticle()
            // Each ad-specific field below casts info to UnifiedMixAdEntity. When that cast yields
            // null, the field falls back to an empty string, to type code 0 or to a null traceId.
            val adEntity = AdEntity(
                pagePositionInfo = PagePositionInfo(
                    videoArticle?.realTimeData?.refreshTimes,
                    videoArticle?.realTimeData?.position ?: 0,
                    info.getIssuedReason2()
                ),

                deepLinkUrl = when {
                    // An instant-app link wins over a deep link. For example, with an empty
                    // instant-app link and a non-empty deep link, the deep link is used. When both
                    // are null or empty, deepLinkUrl is empty. The ?: fallbacks only give the
                    // expression a non-null type.
                    !info.getInstantAppLink2().isNullOrEmpty() -> info.getInstantAppLink2() ?: ""
                    !info.getDeeplink2().isNullOrEmpty() -> info.getDeeplink2() ?: ""
                    else -> ""
                },

                targetUrl = info.castTo(UnifiedMixAdEntity::class.java)?.mixAd?.targetUrl ?: "",
                type = AdEntity.toAdType(
                    info.castTo(UnifiedMixAdEntity::class.java)?.videoAdInfo?.typeCode ?: 0
                ),
                pkgName = info.castTo(UnifiedMixAdEntity::class.java)?.mixAd?.pkg ?: "",
                appName = info.title, // 使用title
                advert = AdvertMappers
                    .toAdvert(
                        info,
                        position,
                        sourceType,
                        posId,
                        adTag,
                        info.castTo(UnifiedMixAdEntity::class.java)?.mixAd?.targetUrl ?: ""
                    ),
                adType = AdStatUtil.toAdType(info.styleType),
                source = info.getSource3() ?: "",
                advertiser = info.castTo(UnifiedMixAdEntity::class.java)?.mixAd?.subTitle ?: "",
                traceId = info.castTo(UnifiedMixAdEntity::class.java)?.mixAd?.traceId,
                fromId = info.fromId,
                docId = info.articleId,
                channel = "",
                position = position,
                pageId = sourcePageInfo?.pageID,
                moduleID = sourcePageInfo?.moduleID
            )
            // Set after construction, from the entity's report info.
            adEntity.requestId = info.reportInfo.requestId

            return adEntity
        }

        /**
         * Reports a click on a video-article ad. adDeepLinkSource is sent as pageId and source as
         * the configured ad location. Module type is fixed at 0, and the package and owner video
         * info are sent as null.
         */
        fun reportAdvertClick(
            info: UnifiedVideoArticleEntity,
            positionInListView: Int,
            adClickType: String,
            isReportExposed: Boolean,
            source: String?,
            adDeepLinkSource: String?
        ) {
            AdStatUtil.statAdvertClick(
                moduleType = 0,
                adTitle = info.title,
                advertiser = info.videoArticle.sourceName,
                id = info.articleId,
                h5Url = info.videoArticle.url,
                clickType = adClickType,
                configureAdLocation = source,
                pageId = adDeepLinkSource,
                source = info.videoArticle.source,
                adLinkDeepLink = info.videoArticle.deeplink,
                adLinkPackage = null,
                position = positionInListView,
                adLinkInstantApp = info.videoArticle.instantAppLink,
                ownerVideoInfo = null
            )
        }
    }
}
