/*
 * Maps a content entity's server style type to an integer card type. Where one style serves
 * several layouts, fromId or the report channel type picks the layout, and any style not listed
 * falls back on fromId alone.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.component.constants.StyleServerType

fun DrareVanContentEntity.resolveCardType(): Int =
    when (styleType) {
        StyleServerType.ELLATIA_CARD.type -> 308
        // The empty style maps to -1, which is kept apart from the 0 returned for unknown styles.
        StyleServerType.EMPTY.type -> -1
        StyleServerType.VIDEO.type -> 1
        StyleServerType.SMALL_VIDEO.type -> 100
        StyleServerType.AD_BIG_IMAGE.type,
        StyleServerType.AD_VERTICAL_IMAGE.type -> {
            when {
                // For example, fromId "feed" with channel type "smallVideo" gives 101; any other
                // channel type with a non-hotsoon source gives 2.
                fromId == "hotsoon_video" || reportInfo.channelType == "smallVideo" -> 101

                else -> 2
            }
        }

        StyleServerType.AD_VIDEO_BIG_IMAGE.type -> {
            when {
                // Only the channel type is checked here; unlike the image-ad branch, fromId plays
                // no part.
                reportInfo.channelType == "smallVideo" -> 102
                else -> 5
            }
        }

        StyleServerType.AD_VERTICAL_VIDEO.type -> 103
        StyleServerType.SOWING_BANNER.type -> 3
        StyleServerType.ICON_GROUP.type -> 6
        StyleServerType.LONG_VIDEO.type -> 21
        StyleServerType.OPERATION_HORIZONTAL_SWIPE.type -> 12
        StyleServerType.GAME_SLIDE_TOPICS.type -> 17
        StyleServerType.INTEREST_TAG_GROUP.type -> 18
        StyleServerType.FOLLOW_DYNAMIC_CARD.type -> 19
        StyleServerType.AD_TRANSPARENT.type -> 1000
        StyleServerType.PAGE_LOAD_ITEM.type -> 22
        StyleServerType.IMAGE_VIEW_ITEM.type -> 300
        StyleServerType.ELLATIA.type -> 303
        StyleServerType.SHORT_DRAMA_FEED.type -> 310
        StyleServerType.SHORT_DRAMA_DETAIL.type -> 311
        StyleServerType.SHORT_DRAMA_HOME_RANK.type -> 312
        StyleServerType.SHORT_DRAMA_HOME_RANK_ITEM.type -> 313
        StyleServerType.SHORT_DRAMA_ERROR_ITEM.type -> 314
        StyleServerType.ELLATIA_TITLE.type -> 304
        StyleServerType.ELLATIA_SQUARE_ITEM.type -> 305
        StyleServerType.ELLATIA_HISTORY_GROUP.type -> 306
        StyleServerType.ELLATIA_HISTORY_GROUP_ITEM.type -> 307
        StyleServerType.LONG_VIDEO_RECOMMEND.type -> 1100
        StyleServerType.LONG_VIDEO_TAG_CARD.type -> 1101
        StyleServerType.LONG_VIDEO_DEFAULT_RECOMMEND_CARD.type -> 1107
        StyleServerType.LONG_VIDEO_FILM_MAKER_CARD.type -> 1109
        StyleServerType.LONG_VIDEO_HEAD_TIP.type -> 1108
        StyleServerType.LONG_VIDEO_SERIES.type -> 1102
        StyleServerType.SHORT_VIDEO_PLAYABLE.type -> 1105
        StyleServerType.SEARCH_LONG_VIDEO_MORE.type -> 1103
        StyleServerType.SEARCH_SHORT_TITLE.type -> 1104
        StyleServerType.ELLATIA_NO_MORE_ITEM.type -> 309
        else -> when {
            fromId == "hotsoon_video" || fromId == "hotsoon_video_detail_draw" ->
                100

            else -> 0
        }

    }
