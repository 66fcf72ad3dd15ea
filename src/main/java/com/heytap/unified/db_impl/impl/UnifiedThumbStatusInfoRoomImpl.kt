/*
 * Implements CommentInfoDao over the thumb_status table, storing CommentReplyInfo records as
 * ThumbStatus rows identified by uid, commentId and replyId. Each method forwards to the
 * singleton's ThumbStatusDao, converting through ThumbStatus.from on writes. size and trimOldData
 * back CynoLiaOldDataRemoveStrategyImpl, which calls trimOldData when size reports more than 100
 * rows.
 */
package com.heytap.unified.db_impl.impl

import android.content.Context
import com.heytap.unified.db_impl.CommentDatabase
import app.db.entity2.ThumbStatus
import app.model3.CommentReplyInfo
import app.comment.store.CommentInfoDao

class UnifiedThumbStatusInfoRoomImpl(context: Context) : BaseCommentRoomImpl(context),
    CommentInfoDao {

    override fun getTableName(): String = "thumb_status"

    override suspend fun clearAll() {
        // clearAll calls deleteAll, which empties the table, while trimOldData below calls
        // deleteFirst.
        return CommentDatabase.getDatabase().thumbStatusDao.deleteAll()
    }

    /**
     * Replace by the uid, commentId and replyId triple: the matching row is removed first, then
     * the converted record is inserted.
     */
    override suspend fun insert(info: CommentReplyInfo) {
        CommentDatabase.getDatabase().thumbStatusDao.deleteByUidCommentIdAndReplyId(
            info.uid, info.commentId, info.replyId
        )
        CommentDatabase.getDatabase().thumbStatusDao.insert(
            ThumbStatus.from(info)
        )
    }

    override suspend fun trimOldData() {
        // Used by CynoLiaOldDataRemoveStrategyImpl once the row count goes over 100.
        return CommentDatabase.getDatabase().thumbStatusDao.deleteFirst()
    }

    override suspend fun getComment(
        uid: String,
        commentId: String,
        replyId: String
    ): CommentReplyInfo? {
        return CommentDatabase.getDatabase().thumbStatusDao.findByUidCommentIdAndReplyId(
            uid, commentId, replyId
        )
    }

    /**
     * Matches only uid and replyId, so rows for that reply under any commentId are deleted;
     * removeReply below narrows the match to the full triple.
     */
    override suspend fun deleteReply(uid: String, replyId: String) {
        return CommentDatabase.getDatabase().thumbStatusDao.deleteByUidAndReply(
            uid, replyId
        )
    }

    override fun deleteAll() {
        return CommentDatabase.getDatabase().thumbStatusDao.deleteAll()
    }

    override suspend fun removeReply(uid: String, commentId: String, replyId: String) {
        return CommentDatabase.getDatabase().thumbStatusDao.deleteByUidCommentIdAndReplyId(
            uid, commentId, replyId
        )
    }

    /**
     * Unlike insert, this deletes nothing first; it passes the converted row straight to the DAO's
     * update.
     */
    override suspend fun updateComment(info: CommentReplyInfo) {
        return CommentDatabase.getDatabase().thumbStatusDao.update(
            ThumbStatus.from(info)
        )
    }

    override suspend fun getAllThumbStatus(): List<CommentReplyInfo> {
        return CommentDatabase.getDatabase().thumbStatusDao.getAll()
    }

    override fun size(): Int {
        return CommentDatabase.getDatabase().thumbStatusDao.getCount()
    }
}
