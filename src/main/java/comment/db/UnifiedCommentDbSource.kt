/*
 * Provides a single shared comment database source. Its handler starts as
 * UnifiedCommentDBHandler.INSTANCE and can be reassigned.
 */
package comment.db

import com.heytap.unified.comment.base.common.db.AbsUnifiedCommentDBSource
import com.heytap.unified.comment.base.common.db.IUnifiedCommentDBHandler
import com.heytap.unified.comment.base.common.db.UnifiedCommentDBHandler

/**
 * description: 全局评论数据库处理类
 */
object UnifiedCommentDbSource : AbsUnifiedCommentDBSource() {

    override var unifiedCommentDBHandler: IUnifiedCommentDBHandler = UnifiedCommentDBHandler.INSTANCE
}
