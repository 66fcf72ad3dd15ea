/*
 * Wraps a SlideTopicStyle as a content entity. articleId and issuedReason delegate to the style's
 * id and type, so reads and writes go straight to the style. The report module type is chosen from
 * i. Equality compares style content, and the hash comes from the style's generated id.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedSlideTopicEntity(
    val slideTopicStyle: SlideTopicStyle,
    fromId: String = "video",
    i: Int = StyleServerType.EMPTY.type
) : DrareVanContentEntity(fromId, i) {
    var lastClickPosition = 0

    override var articleId: String by slideTopicStyle::id

    var issuedReason: String by slideTopicStyle::type

    init {
        // With the default i (EMPTY) the module type is "-1"; GAME_SLIDE_TOPICS gives
        // "game_sideslip".
        val moduleType = when (i) {
            StyleServerType.OPERATION_HORIZONTAL_SWIPE.type -> {
                "content_sideslip"
            }
            StyleServerType.GAME_SLIDE_TOPICS.type -> {
                "game_sideslip"
            }
            else -> {
                "-1"
            }
        }
        reportInfo.moduleType = moduleType
    }

    override fun getTitle(): String? {
            return slideTopicStyle.title?.name
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is UnifiedSlideTopicEntity) {
            // Any other type, including null, falls through to false.
            return SlideTopicStyle.contentEquals(slideTopicStyle, other.slideTopicStyle)
        }

        return false
    }

    override fun hashCode(): Int {
        // The hash is the hash of the id string generated from the style, not of the style object.
        return SlideTopicStyle.genSlideTopicStyleId(slideTopicStyle).hashCode()
    }
}
