/*
 * Calls trimOldData on the CommentInfoDao store only when it holds over 100 rows; the DocInfoDao
 * argument is not used.
 */
package com.heytap.unified.db_impl.impl

import android.content.Context
import app.comment.store.CommentInfoDao
import app.comment.store.DocInfoDao
import cynolia.OldDataRemoveStrategy

class CynoLiaOldDataRemoveStrategyImpl(context: Context) :
    BaseCommentRoomImpl(context), OldDataRemoveStrategy {

    override suspend fun checkMayRemoveOldData(
        thumbStatusInfoDB: CommentInfoDao?,
        commentInfoDB: DocInfoDao?
    ) {
        // A null store skips everything; 101 rows trims once, while exactly 100 does nothing.
        thumbStatusInfoDB?.takeIf { it.size() > 100 }?.trimOldData()
    }
}
