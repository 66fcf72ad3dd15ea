/*
 * Wraps a storage handler that subclasses supply, and passes every IUnifiedCommentDBHandler call
 * on to it while changing DocumentInfo records at the boundary. Before insert stores a
 * DocumentInfo, CommentReplyInfoCipherHelper encrypts it, and DocumentInfo records read back are
 * decrypted. This means the stored form differs from what callers see. Thumb records and deletes
 * pass through unchanged. A subclass must set unifiedCommentDBHandler before any call, because
 * every method reads it.
 */
package com.heytap.unified.comment.base.common.db

import com.heytap.unified.comment.base.common.utils.CommentReplyInfoCipherHelper
import app.config9.LogDispatcher
import cynolia.CommentDbConfig
import app.model3.CommentReplyInfo
import app.model3.DocumentInfo

/**
 * 对评论回复信息中的 owner 进行加解密；
 * as default implement of [IUnifiedCommentDBHandler],
 * delegate all methods of[IUnifiedCommentDBHandler] to the [unifiedCommentDBHandler]
 */
abstract class AbsUnifiedCommentDBSource : IUnifiedCommentDBHandler {
    companion object {
        private const val TAG = "AbsUnifiedCommentDBSource"
    }

    /**
     * Each call uses whichever handler is set at that moment, because the property is a var and
     * can be replaced.
     */
    abstract var unifiedCommentDBHandler: IUnifiedCommentDBHandler

    override suspend fun deleteCommentReplyInfo(dbConfig: CommentDbConfig?, id: String?) {
        unifiedCommentDBHandler.deleteCommentReplyInfo(dbConfig, id)
    }

    override suspend fun deleteThumbStatusById(
        dbConfig: CommentDbConfig?,
        uid: String,
        commentId: String,
        replyId: String
    ) {
        unifiedCommentDBHandler.deleteThumbStatusById(dbConfig, uid, commentId, replyId)
    }

    override suspend fun deleteThumbStatusByReplyId(dbConfig: CommentDbConfig?, uid: String, replyId: String) {
        unifiedCommentDBHandler.deleteThumbStatusByReplyId(dbConfig, uid, replyId)
    }

    override suspend fun getAllCommentReplyInfoByType(
        dbConfig: CommentDbConfig?,
        type: String?,
        docId: String
    ): List<DocumentInfo>? {
        // A null list from the handler is returned as null. Otherwise each element is mapped
        // through the decrypt helper, so the result keeps the stored list's size and order.
        return unifiedCommentDBHandler.getAllCommentReplyInfoByType(dbConfig, type, docId)?.map { info ->
            // 对评论回复信息中的 owner 进行解密
            CommentReplyInfoCipherHelper.decryptOwnerInCommentReplyInfo(info).also { decryptedInfo ->
                LogDispatcher.d(TAG, "getAllCommentReplyInfoByType, decryptedInfo = $decryptedInfo")
            }
        }
    }

    override suspend fun getAllThumb(dbConfig: CommentDbConfig?): List<CommentReplyInfo> {
        // The handler's list may hold nulls, and filterNotNull drops them. For example, [a, null,
        // b] becomes [a, b], which matches the non-null element type this override declares.
        return unifiedCommentDBHandler.getAllThumb(dbConfig).filterNotNull()
    }

    override suspend fun getCommentReplyInfoById(dbConfig: CommentDbConfig?, id: String?): DocumentInfo? {
        // Decryption runs only when a record is found. A missing id yields null without calling
        // the helper.
        return unifiedCommentDBHandler.getCommentReplyInfoById(dbConfig, id)?.let { info ->
            // 对评论回复信息中的 owner 进行解密
            CommentReplyInfoCipherHelper.decryptOwnerInCommentReplyInfo(info).also { decryptedInfo ->
                LogDispatcher.d(TAG, "getCommentReplyInfoById, decryptedInfo = $decryptedInfo")
            }
        }
    }

    override suspend fun getThumbStatusInfoById(
        dbConfig: CommentDbConfig?,
        uid: String,
        commentId: String,
        replyId: String
    ): CommentReplyInfo? {
        return unifiedCommentDBHandler.getThumbStatusInfoById(dbConfig, uid, commentId, replyId)
    }

    override suspend fun insert(dbConfig: CommentDbConfig?, info: DocumentInfo) {
        // What reaches the handler is the helper's encrypted result, which getCommentReplyInfoById
        // and getAllCommentReplyInfoByType decrypt on the way out.
        val encryptedInfo = CommentReplyInfoCipherHelper.encryptOwnerInCommentReplyInfo(info)
        LogDispatcher.d(TAG, "insert, encryptedInfo = $encryptedInfo")
        unifiedCommentDBHandler.insert(dbConfig, encryptedInfo)
    }

    override suspend fun insertThumb(dbConfig: CommentDbConfig?, info: CommentReplyInfo) {
        // There is no cipher step here, so thumb records are stored and read back as given, unlike
        // DocumentInfo.
        unifiedCommentDBHandler.insertThumb(dbConfig, info)
    }

    override suspend fun updateThumbStatusInfoById(dbConfig: CommentDbConfig?, info: CommentReplyInfo) {
        unifiedCommentDBHandler.updateThumbStatusInfoById(dbConfig, info)
    }
}
