/*
 * Stores and reads comment thumb status and document info through the DAOs that a CommentDbConfig
 * supplies. Thumb records go through CommentInfoDao and document records through DocInfoDao. The
 * class keeps no state of its own and is used through one lazily created shared instance. Every
 * method takes a nullable config and uses safe calls, so a null config or DAO turns writes into
 * no-ops and makes reads return null.
 */
package com.heytap.unified.comment.base.common.db

import app.model3.CommentReplyInfo
import app.model3.DocumentInfo
import app.comment.store.CommentInfoDao
import app.comment.store.DocInfoDao
import cynolia.CommentDbConfig
import cynolia.OldDataRemoveStrategy

class UnifiedCommentDBHandler private constructor() : IUnifiedCommentDBHandler {


    /**
     * Unlike the other reads, this one falls back to an empty list when the config or DAO is
     * missing, so callers never receive null.
     */
    override suspend fun getAllThumb(dbConfig: CommentDbConfig?): List<CommentReplyInfo> {
        return dbConfig?.commentInfoDao()?.getAllThumbStatus() ?: emptyList()
    }



    override suspend fun insertThumb(dbConfig: CommentDbConfig?, info: CommentReplyInfo) {
        // If the config supplies no strategy, nothing is trimmed and the insert still goes ahead.
        val oldDataRemoveStrategy: OldDataRemoveStrategy? = dbConfig?.oldDataRemoveStrategy()
        val thumbStatusInfoDao: CommentInfoDao? = dbConfig?.commentInfoDao()
        // Give the strategy a chance to trim stored thumbs before adding a new one
        oldDataRemoveStrategy?.removeOldData(thumbStatusInfoDao, null)
        // This runs only after removeOldData returns, so the trimming never sees or removes the
        // row being added.
        thumbStatusInfoDao?.insert(info)
    }


    override suspend fun getThumbStatusInfoById(dbConfig: CommentDbConfig?, uid: String, commentId: String, replyId: String): CommentReplyInfo? {
        return dbConfig?.commentInfoDao()?.getComment(uid, commentId, replyId)
    }


    override suspend fun updateThumbStatusInfoById(dbConfig: CommentDbConfig?, info: CommentReplyInfo) {
        dbConfig?.commentInfoDao()?.updateComment(info)
    }

    override suspend fun deleteThumbStatusById(dbConfig: CommentDbConfig?, uid: String, commentId: String, replyId: String) {
        dbConfig?.commentInfoDao()?.removeReply(uid, commentId, replyId)
    }

    /**
     * Matches only on uid and replyId, with no commentId, unlike deleteThumbStatusById above.
     */
    override suspend fun deleteThumbStatusByReplyId(dbConfig: CommentDbConfig?, uid: String, replyId: String) {
        dbConfig?.commentInfoDao()?.deleteReply(uid, replyId)
    }





    override suspend fun insert(dbConfig: CommentDbConfig?, info: DocumentInfo) {
        dbConfig?.docInfoDao()?.insert(info)
    }


    override suspend fun getCommentReplyInfoById(dbConfig: CommentDbConfig?, id: String?): DocumentInfo? {
        return dbConfig?.docInfoDao()?.getDocInfo(id)
    }


    override suspend fun getAllCommentReplyInfoByType(dbConfig: CommentDbConfig?, type: String?, docId: String): List<DocumentInfo>? {
        val docInfoDao: DocInfoDao? = dbConfig?.docInfoDao()
        // A null type returns every record for docId through listByDoc, while a non-null type
        // narrows the list through listByType.
        return if (type == null) {
            docInfoDao?.listByDoc(docId)
        } else {
            docInfoDao?.listByType(type, docId)
        }
    }


    override suspend fun deleteCommentReplyInfo(dbConfig: CommentDbConfig?, id: String?) {
        dbConfig?.docInfoDao()?.deleteDoc(id)
    }



    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the private constructor runs once, on the
         * first access from any thread.
         */
        val INSTANCE: UnifiedCommentDBHandler by lazy {
            UnifiedCommentDBHandler()
        }
        private const val TAG = "UnifiedCommentDBHandler"
    }
}
