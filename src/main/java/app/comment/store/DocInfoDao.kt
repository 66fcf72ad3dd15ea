/*
 * Declares suspending lookup, listing, insertion and deletion of DocumentInfo records by id, type
 * or document id.
 */
package app.comment.store

import app.model3.DocumentInfo

import cynolia.BaseDao

interface DocInfoDao : BaseDao {
    suspend fun getDocInfo(id: String?): DocumentInfo?

    suspend fun listByType(type: String, docId: String): List<DocumentInfo>

    suspend fun listByDoc(docId: String): List<DocumentInfo>

    suspend fun deleteDoc(deleteId: String?)

    suspend fun insert(info: DocumentInfo)

}
