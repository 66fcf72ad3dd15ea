/*
 * Holds a snapshot of a share action for reporting: the target, the page id and fields lifted from
 * a content entity. createFrom returns null when no entity is given. Otherwise it copies the
 * article id, transparent report info, source, issued reason and fromId. contentType comes from
 * the video article only when the entity casts to UnifiedVideoArticleEntity, and defaults to 0
 * otherwise.
 */
package com.heytap.mid_kit.common.share

import app.feed.entity.castTo
import app.feed.entity.issuedReason2
import app.feed.entity.source2
import com.heytap.mid_kit.common.video_log.ShareEnum
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity

data class ShareStateEntity(
    val shareTo: ShareEnum,
    val pageId: String?,
    val docId: String?,
    val transparent: String?,
    val videoSource: String?,
    val issuedReason: String?,
    val fromId: String?,
    val contentType: Int
) {

    companion object {

        @JvmStatic
        fun createFrom(
            shareTo: ShareEnum,
            pageId: String?,
            entity: DrareVanContentEntity?
        ): ShareStateEntity? {
            entity ?: return null
            return ShareStateEntity(
                shareTo,
                pageId,
                entity.articleId,
                entity.reportInfo.transparent,
                entity.source2,
                entity.issuedReason2,
                entity.fromId,
                entity.castTo<UnifiedVideoArticleEntity>(UnifiedVideoArticleEntity::class.java)?.videoArticle?.contentType
                    ?: 0
            )
        }
    }

}
