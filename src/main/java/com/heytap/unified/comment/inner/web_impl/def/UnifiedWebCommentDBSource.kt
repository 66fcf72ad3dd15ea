/*
 * Writes thumb records through the shared UnifiedCommentDBHandler instance, first looking up an
 * existing record with the same uid, comment id and reply id to choose between insert and update.
 */
package com.heytap.unified.comment.inner.web_impl.def

import com.heytap.unified.comment.base.common.db.AbsUnifiedCommentDBSource
import com.heytap.unified.comment.base.common.db.IUnifiedCommentDBHandler
import com.heytap.unified.comment.base.common.db.UnifiedCommentDBHandler
import app.model3.CommentReplyInfo
import cynolia.CommentDbConfig

/**
 * Web 形态的评论 DB 数据源实现。
 *
 * [insertThumb]：已存在点赞记录时更新其状态，否则插入新记录。
 */
class UnifiedWebCommentDBSource : AbsUnifiedCommentDBSource() {
    override var unifiedCommentDBHandler: IUnifiedCommentDBHandler =
        UnifiedCommentDBHandler.INSTANCE

    override suspend fun insertThumb(dbConfig: CommentDbConfig?, info: CommentReplyInfo) {
        val thumbStatusInfo = getThumbStatusInfoById(
            dbConfig,
            info.uid,
            info.commentId,
            info.replyId
        )

        // Only status is copied onto an existing record; its other stored fields are written back
        // unchanged.
        if (thumbStatusInfo == null) {
            unifiedCommentDBHandler.insertThumb(dbConfig, info)
        } else {
            // 赋予状态
            thumbStatusInfo.status = info.status
            // 更新点赞状态
            unifiedCommentDBHandler.updateThumbStatusInfoById(dbConfig, thumbStatusInfo)
        }
    }
}
