/*
 * Classifies integer style types from the server by comparing them with the type values of
 * StyleServerType entries. Each predicate is either a plain equality check or an OR of other
 * checks, and none keeps any state. isAdOrTransparent builds on isAdStyle, and isShortVideo and
 * isOfflinePlayable build on the single-type checks, so changing one of those also changes the
 * results of the functions that call it.
 */
package app.common3

import com.heytap.yoli.component.constants.StyleServerType

/**
 * True for the transparent ad style or for any style that isAdStyle accepts; for example,
 * AD_BANNER's type fails the first comparison but passes through isAdStyle.
 */
fun isAdOrTransparent(styleType: Int) = styleType == StyleServerType.AD_TRANSPARENT.type || isAdStyle(styleType)

/**
 * Ad styles are matched by listing each ad card layout by hand, so a new ad style counts only once
 * it is added here; AD_TRANSPARENT and AD_TT_VIDEO are not in this list.
 */
fun isAdStyle(styleType: Int) = styleType == StyleServerType.AD_BIG_IMAGE.type
        || styleType == StyleServerType.AD_SMALL_IMAGE.type
        || styleType == StyleServerType.AD_TOPIC_IMAGE.type
        || styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type
        || styleType == StyleServerType.AD_VERTICAL_VIDEO.type
        || styleType == StyleServerType.AD_APP_IMAGE.type
        || styleType == StyleServerType.AD_LARGE_IMAGE.type
        || styleType == StyleServerType.AD_TOPIC.type
        || styleType == StyleServerType.AD_PATCH_AD.type
        || styleType == StyleServerType.AD_VERTICAL_IMAGE.type
        || styleType == StyleServerType.AD_BANNER.type

/**
 * Covers plain, small, long, playable and short-drama video plus the transparent ad and two video
 * ad layouts, so AD_VIDEO_BIG_IMAGE and AD_VERTICAL_VIDEO satisfy both this check and isAdStyle.
 */
fun isVideoStyle(styleType: Int) = styleType == StyleServerType.VIDEO.type
        || styleType == StyleServerType.SMALL_VIDEO.type
        || styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type
        || styleType == StyleServerType.AD_VERTICAL_VIDEO.type
        || styleType == StyleServerType.LONG_VIDEO.type
        || styleType == StyleServerType.ELLATIA.type
        || styleType == StyleServerType.AD_TRANSPARENT.type
        || styleType == StyleServerType.SHORT_VIDEO_PLAYABLE.type
        || styleType == StyleServerType.SHORT_DRAMA_FEED.type
        || styleType == StyleServerType.SHORT_DRAMA_DETAIL.type
        || styleType == StyleServerType.AD_TRANSPARENT.type

/** 追剧动态卡片*/
fun isFollowDynamicCard(styleType: Int) = StyleServerType.FOLLOW_DYNAMIC_CARD.type == styleType

/** 图标组件*/
fun isIconGroup(styleType: Int) = StyleServerType.ICON_GROUP.type == styleType

/** 兴趣标签组件 */
fun isInterestTagGroup(styleType: Int) = StyleServerType.INTEREST_TAG_GROUP.type == styleType

/**  长视频卡片*/
fun isLongVideo(styleType: Int) = StyleServerType.LONG_VIDEO.type == styleType

/**  长视频默认推荐卡片*/
fun isLongVideoDefaultRecommendCard(styleType: Int) = StyleServerType.LONG_VIDEO_DEFAULT_RECOMMEND_CARD.type == styleType

/**  长视频影人卡片*/
fun isLongVideoFilmMakerCard(styleType: Int) = StyleServerType.LONG_VIDEO_FILM_MAKER_CARD.type == styleType

/** 长视频推荐*/
fun isLongVideoRecommend(styleType: Int) = StyleServerType.LONG_VIDEO_RECOMMEND.type == styleType

/** 长视频系列卡片*/
fun isLongVideoSeries(styleType: Int) = StyleServerType.LONG_VIDEO_SERIES.type == styleType

/** 长视频标签卡片*/
fun isLongVideoTagCard(styleType: Int) = StyleServerType.LONG_VIDEO_TAG_CARD.type == styleType

/**  短剧卡片*/
fun isEllatia(styleType: Int) = StyleServerType.ELLATIA.type == styleType

/**  短剧信息流或短剧详情*/
fun isTellaTo(styleType: Int) = StyleServerType.SHORT_DRAMA_FEED.type == styleType || StyleServerType.SHORT_DRAMA_FEED.type == styleType || StyleServerType.SHORT_DRAMA_DETAIL.type == styleType

/** 视频*/
fun isVideo(styleType: Int) = StyleServerType.VIDEO.type == styleType

/** 可玩短视频*/
fun isShortVideoPlayable(styleType: Int) =  StyleServerType.SHORT_VIDEO_PLAYABLE.type == styleType

/**  短视频*/
fun isSmallVideo(styleType: Int) = StyleServerType.SMALL_VIDEO.type == styleType

/**  短视频*/
fun isSmallVideoStyle(styleType: Int) = styleType == StyleServerType.SMALL_VIDEO.type

/** 轮播图*/
fun isSowingBanner(styleType: Int) = StyleServerType.SOWING_BANNER.type == styleType

/**  广告视频*/
fun isAdTtVideo(styleType: Int) = StyleServerType.AD_TT_VIDEO.type == styleType

/**  广告透传*/
fun isAdTransparent(styleType: Int) = StyleServerType.AD_TRANSPARENT.type == styleType

/** 短视频：普通视频或可玩短视频 */
fun isShortVideo(styleType: Int) = isVideo(styleType) || isShortVideoPlayable(styleType)

/** 可离线播放（长视频可下载后播放） */
fun isOfflinePlayable(styleType: Int) = isLongVideo(styleType)
