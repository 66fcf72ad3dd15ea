/*
 * Maps protobuf video drawer data onto StyleServerType values that pick how feed content is shown.
 * An item's kind comes from the first entry of its typeList. Known item types map directly, video
 * articles are refined by their styleType, and mix-ad types are decoded by reading the number
 * after the last underscore as an AdItemStyleCode. A whole drawer is mapped separately from its
 * dataType. Unknown values fall back to StyleServerType.EMPTY. An item with an empty typeList
 * throws IllegalStateException, and a mix ad whose code resolves to NONE_AD throws
 * IllegalArgumentException.
 */
package app.drawer

import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.constants.AdItemStyleCode
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.constants.VideoDrawerItemType
import com.heytap.yoli.component.constants.StyleServerType

/**
 * Resolves the style for one drawer item. getFirstType runs before any branch is chosen, so an
 * item with an empty typeList throws at once.
 */
fun PbVideoPageList.VideoDrawerItem.toStyleServerType(): StyleServerType {
    // Keeps a named reference to the item because inside the with block below, this is the first
    // type string, not the item.
    val videoDrawerItem = this
    return with(videoDrawerItem.getFirstType()) {
        when (this) {
            // All video articles share one item type, so the article's own styleType chooses
            // between video, small video and short-drama detail, and any other styleType gives
            // EMPTY.
            VideoDrawerItemType.VIDEO_ARTICLE.type -> {
                // 通过styleType获取视频ArticleStyle
                when (videoDrawerItem.videoArticle.styleType) {
                    StyleServerType.VIDEO.type -> StyleServerType.VIDEO
                    StyleServerType.SMALL_VIDEO.type -> StyleServerType.SMALL_VIDEO
                    StyleServerType.SHORT_DRAMA_DETAIL.type -> StyleServerType.SHORT_DRAMA_DETAIL
                    else -> StyleServerType.EMPTY
                }
            }

            VideoDrawerItemType.SDK_AD.type -> StyleServerType.AD_TRANSPARENT
            VideoDrawerItemType.SOWING_INFO.type -> StyleServerType.SOWING_BANNER
            VideoDrawerItemType.ICON_GROUP.type -> StyleServerType.ICON_GROUP
            VideoDrawerItemType.SLIDE_TOPIC_SHORT_VIDEO.type -> StyleServerType.OPERATION_HORIZONTAL_SWIPE
            VideoDrawerItemType.SLIDE_TOPIC_FOLLOW_DYNAMICS.type -> StyleServerType.FOLLOW_DYNAMIC_CARD
            VideoDrawerItemType.SLIDE_TOPIC_GAME_APP.type -> StyleServerType.GAME_SLIDE_TOPICS
            VideoDrawerItemType.INTERESTS.type -> StyleServerType.INTEREST_TAG_GROUP
            VideoDrawerItemType.LV_DRAWER_ITEM_VO.type -> StyleServerType.LONG_VIDEO
            VideoDrawerItemType.ELLATIA.type -> StyleServerType.ELLATIA
            VideoDrawerItemType.SHORT_DRAMA_FEED.type -> StyleServerType.SHORT_DRAMA_FEED
            VideoDrawerItemType.ELLATIA_CARD.type -> StyleServerType.ELLATIA_CARD
            else -> {
                // Types not listed above count as ads only when the first type contains the MIX_AD
                // marker; every other type becomes EMPTY.
                if (videoDrawerItem.isMixAd()) {
                    // 通过AdStyle获取广告样式
                    val styleCode = getAdStyleCode(videoDrawerItem)
                    when (styleCode) {
                        // getAdStyleCode turns an unparsable code into NONE_AD, so a malformed
                        // mix-ad type fails here with IllegalArgumentException rather than mapping
                        // to EMPTY.
                        AdItemStyleCode.NONE_AD.styleCode -> throw IllegalArgumentException("Has not ad!")
                        AdItemStyleCode.BIG_IMAGE.styleCode -> StyleServerType.AD_BIG_IMAGE
                        AdItemStyleCode.SMALL_IMAGE.styleCode -> StyleServerType.AD_SMALL_IMAGE
                        AdItemStyleCode.GROUP_IMAGE.styleCode -> StyleServerType.AD_TOPIC_IMAGE
                        AdItemStyleCode.HORIZONTAL_VIDEO.styleCode -> StyleServerType.AD_VIDEO_BIG_IMAGE
                        AdItemStyleCode.APP_SMALL_ICON.styleCode -> StyleServerType.AD_APP_IMAGE
                        AdItemStyleCode.SUPER_LARGE_IMAGE.styleCode -> StyleServerType.AD_LARGE_IMAGE
                        AdItemStyleCode.TOPIC.styleCode -> StyleServerType.AD_TOPIC
                        AdItemStyleCode.PATCH_VIDEO.styleCode -> StyleServerType.AD_PATCH_AD
                        // Some known ad codes, like this one, have no matching style and map to
                        // EMPTY, the same as unknown codes.
                        AdItemStyleCode.VERTICAL_APP_DOWNLOAD.styleCode -> StyleServerType.EMPTY
                        AdItemStyleCode.HORIZONTAL_APP_DOWNLOAD.styleCode -> StyleServerType.EMPTY
                        AdItemStyleCode.BANNER_IMAGE.styleCode -> StyleServerType.AD_BANNER
                        AdItemStyleCode.TEXT_LINK.styleCode -> StyleServerType.EMPTY
                        AdItemStyleCode.MULTI_PICTURE_CAROUSEL.styleCode -> StyleServerType.EMPTY
                        AdItemStyleCode.PHOTO_TEXT.styleCode -> StyleServerType.EMPTY
                        AdItemStyleCode.VERTICAL_PICTURE.styleCode -> StyleServerType.AD_VERTICAL_IMAGE
                        AdItemStyleCode.VERTICAL_VIDEO.styleCode -> StyleServerType.AD_VERTICAL_VIDEO
                        AdItemStyleCode.ICON.styleCode -> StyleServerType.EMPTY
                        else -> StyleServerType.EMPTY
                    }
                } else {
                    StyleServerType.EMPTY
                }
            }
        }
    }
}

/**
 * Returns the text after the last underscore of the first type, parsed as an ad style code. For
 * example, a first type ending in "_7" yields 7, one ending in letters yields NONE_AD, and a
 * non-mix item yields NONE_AD without parsing.
 */
private fun getAdStyleCode(item: PbVideoPageList.VideoDrawerItem): Int {
    if (item.isMixAd()) {
        return item.getFirstType().split("_").let {
            if (it.isEmpty()) AdItemStyleCode.NONE_AD.styleCode else {
                try {
                    // With no underscore in the type, the whole string is the last segment, so it
                    // parses only if the entire type is numeric.
                    it.last().toInt()
                } catch (e: NumberFormatException) {
                    AdItemStyleCode.NONE_AD.styleCode
                }
            }
        }
    }
    return AdItemStyleCode.NONE_AD.styleCode
}

/**
 * Maps a whole drawer, not a single item, by its dataType code to a card style; any code other
 * than the six listed gives EMPTY.
 */
fun toDrawerStyleType(videoDrawer: PbVideoPageList.VideoDrawer): StyleServerType {
    return with(videoDrawer.dataType) {
        when (this) {
            VideoDrawerDataType.SHORT_VIDEO_AUTO_PLAY_LIST.code -> StyleServerType.SHORT_VIDEO_PLAYABLE
            VideoDrawerDataType.RECOMMEND_CARD.code -> StyleServerType.LONG_VIDEO_RECOMMEND
            VideoDrawerDataType.TAG_CARD.code -> StyleServerType.LONG_VIDEO_TAG_CARD
            VideoDrawerDataType.DEFAULT_RECOMMEND_CARD.code -> StyleServerType.LONG_VIDEO_DEFAULT_RECOMMEND_CARD
            VideoDrawerDataType.FILM_MAKER_CARD.code -> StyleServerType.LONG_VIDEO_FILM_MAKER_CARD
            VideoDrawerDataType.SERIES_CARD.code -> StyleServerType.LONG_VIDEO_SERIES
            else -> StyleServerType.EMPTY
        }
    }
}

/**
 * 获取videodrawer的第一个，如果type列表为空则抛出IllegalStateException
 */
fun PbVideoPageList.VideoDrawerItem.getFirstType(): String {
    return typeList.firstOrNull()
        ?: throw IllegalStateException("Video drawer item has no type!")
}

/**
 * videoDrawer是不是包含混合SDK广告
 * 混合广告类型以"_"分隔，最后一段是具体的广告类型样式（AdItemStyleCode）
 */
fun PbVideoPageList.VideoDrawerItem.isMixAd(): Boolean {
    // A substring match, so the marker may appear anywhere in the type, and only the first entry
    // of typeList is checked.
    return getFirstType().contains(VideoDrawerItemType.MIX_AD.type)
}
