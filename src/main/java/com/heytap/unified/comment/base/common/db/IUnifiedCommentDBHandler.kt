/*
 * Declares suspend storage operations for comment-reply documents and thumb status records, and
 * each one takes an optional CommentDbConfig. AbsUnifiedCommentDBSource implements it and also
 * holds another implementation to delegate to. getThumbStatusInfoById lets callers omit replyId,
 * and overriding implementations inherit that default.
 */
package com.heytap.unified.comment.base.common.db

import cynolia.CommentDbConfig
import app.model3.CommentReplyInfo
import app.model3.DocumentInfo

interface IUnifiedCommentDBHandler {
    suspend fun deleteCommentReplyInfo(dbConfig: CommentDbConfig?, id: String?)
    suspend fun deleteThumbStatusById(dbConfig: CommentDbConfig?, uid: String, commentId: String, replyId: String)
    suspend fun deleteThumbStatusByReplyId(dbConfig: CommentDbConfig?, uid: String, replyId: String)
    /**
     * The whole list is nullable here, so callers must tell a null result apart from an empty
     * list. getAllThumb instead returns a non-null list whose elements may be null.
     */
    suspend fun getAllCommentReplyInfoByType(
        dbConfig: CommentDbConfig?, type: String?,
        docId: String
    ): List<DocumentInfo>?
    suspend fun getAllThumb(dbConfig: CommentDbConfig?): List<CommentReplyInfo?>
    suspend fun getCommentReplyInfoById(dbConfig: CommentDbConfig?, id: String?): DocumentInfo?
    suspend fun getThumbStatusInfoById(
        dbConfig: CommentDbConfig?,
        uid: String,
        commentId: String,
        replyId: String = ""
    ): CommentReplyInfo?

    suspend fun insert(dbConfig: CommentDbConfig?, info: DocumentInfo)
    suspend fun insertThumb(dbConfig: CommentDbConfig?, info: CommentReplyInfo)
    suspend fun updateThumbStatusInfoById(dbConfig: CommentDbConfig?, info: CommentReplyInfo)
}
