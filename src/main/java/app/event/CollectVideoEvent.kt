/*
 * Describes a collect action on a long video: the entity, title, sid, collected flag and list
 * position. entity, isCollected and position are vars, and each Ref getter returns the field's
 * current value on every access.
 */
package app.event

import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity

data class CollectVideoEvent(
    var entity: UnifiedLongVideoCommonEntity,
    val title: String,
    val sid: String,
    var isCollected: Boolean,
    var position: Int
) {
    /** The names the preview dialog and widget code read these fields by. */
    val entityRef: UnifiedLongVideoCommonEntity get() = entity
    val titleRef: String get() = title
    val sidRef: String get() = sid
    val isCollectedRef: Boolean get() = isCollected
    val positionRef: Int get() = position

    override fun toString(): String {
        return "EventCollectVideo(entity=$entity, title=$title, sid=$sid, isCollected=$isCollected, position=$position)"
    }
}
