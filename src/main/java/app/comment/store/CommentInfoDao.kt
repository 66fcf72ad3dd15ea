/*
 * Declares suspending data-access operations for CommentReplyInfo records, addressed by uid plus
 * comment and reply ids, on top of BaseDao.
 */
package app.comment.store

import app.model3.CommentReplyInfo

import cynolia.BaseDao

interface CommentInfoDao : BaseDao {
    suspend fun getComment(uid: String, commentId: String,replyId:String): CommentReplyInfo?

    suspend fun deleteReply(uid: String, replyId:String)

    suspend fun removeReply(uid: String, commentId: String, replyId: String)

    suspend fun clearAll()

    suspend fun insert(info: CommentReplyInfo)

    suspend fun updateComment(info: CommentReplyInfo)

    suspend fun getAllThumbStatus(): List<CommentReplyInfo>

    /**
     * Forwards to the deleteAll inherited from BaseDao.
     */
    suspend fun deleteAll3() = deleteAll()
}
