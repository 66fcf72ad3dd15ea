/*
 * Holds the data that identifies a deleted long-video item and its list position.
 */
package app.event

import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity

data class EventItemDelete(
    val identityCode: Int,
    val entity: UnifiedLongVideoCommonEntity,
    val position: Int,
    val fromHoverWindow: Boolean? = false
)
