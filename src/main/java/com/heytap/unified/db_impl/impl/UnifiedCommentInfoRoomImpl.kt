/*
 * Implements DocInfoDao over the comment_info table by forwarding each call to the singleton's
 * CommentDao, converting DocumentInfo to CommentInfo on write. Every call goes through
 * CommentDatabase.getDatabase(), so CommentDatabase.appContext must be set before first use.
 * deleteAll and size are not suspend functions and run on whatever thread calls them.
 */
package com.heytap.unified.db_impl.impl

import android.content.Context
import com.heytap.unified.db_impl.CommentDatabase
import app.db.entity2.CommentInfo
import app.model3.DocumentInfo
import app.comment.store.DocInfoDao

class UnifiedCommentInfoRoomImpl(context: Context) : BaseCommentRoomImpl(context), DocInfoDao {

    override fun getTableName(): String = "comment_info"

    /**
     * Acts as a replace keyed by id: the row with info.id is deleted before the converted row is
     * inserted. These are two separate DAO calls, not one transaction.
     */
    override suspend fun insert(info: DocumentInfo) {
        CommentDatabase.getDatabase().commentInfoDao.deleteById(info.id)
        return CommentDatabase.getDatabase()
            .commentInfoDao.insert(CommentInfo.from(info))
    }

    override suspend fun getDocInfo(id: String?): DocumentInfo? {
        return CommentDatabase.getDatabase().commentInfoDao.findById(id)
    }

    override suspend fun listByType(type: String, docId: String): List<DocumentInfo> {
        return CommentDatabase.getDatabase()
            .commentInfoDao.findByTypeAndDocId(type, docId)
    }

    override fun deleteAll() {
        return CommentDatabase.getDatabase().commentInfoDao.deleteAll()
    }

    override fun size(): Int {
        return CommentDatabase.getDatabase().commentInfoDao.getCount()
    }

    override suspend fun listByDoc(docId: String): List<DocumentInfo> {
        return CommentDatabase.getDatabase().commentInfoDao.findByDocId(docId)
    }

    override suspend fun deleteDoc(deleteId: String?) {
        return CommentDatabase.getDatabase().commentInfoDao.deleteById(deleteId)
    }
}
