package com.heytap.yoli.datalist.videolist.utils

import com.heytap.yoli.component.constants.StyleServerType

/**
 * 独立频道支持样式类型
 */
val isIndependentChannelSupport: (styleType: Int) -> Boolean = {
    it == StyleServerType.VIDEO.type || it == StyleServerType.ICON_GROUP.type
}

/**
 * 小视频频道支持样式类型
 */
val isSmallVideoChannelSupport: (styleType: Int) -> Boolean = {
    it == StyleServerType.SMALL_VIDEO.type
            ||
            it == StyleServerType.AD_BIG_IMAGE.type
            || it == StyleServerType.AD_VIDEO_BIG_IMAGE.type
            || it == StyleServerType.AD_VERTICAL_VIDEO.type
            || it == StyleServerType.AD_VERTICAL_IMAGE.type
}

/**
 * 视频频道支持样式类型
 */
val isVideoChannelSupport: (styleType: Int) -> Boolean = {
    it == StyleServerType.VIDEO.type ||
            it == StyleServerType.SOWING_BANNER.type ||
            it == StyleServerType.ICON_GROUP.type ||
            it == StyleServerType.SLIDE_TOPICS.type ||
            it == StyleServerType.GAME_SLIDE_TOPICS.type ||
            it == StyleServerType.INTEREST_TAG_GROUP.type ||
            it == StyleServerType.FOLLOW_DYNAMIC_CARD.type ||
            it == StyleServerType.OPERATION_HORIZONTAL_SWIPE.type ||
            it == StyleServerType.AD_TRANSPARENT.type  ||
            it == StyleServerType.ELLATIA_CARD.type ||
            it == 315 || // 直接按数值匹配的样式类型
            it == StyleServerType.LONG_VIDEO.type
}
