/*
 * Room data-access interface for the comment_info table, which looks up comments by id or by
 * document (optionally filtered by type, newest createTime first), counts and clears rows, and
 * deletes one comment by id.
 */
package app.comment.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.entity2.CommentInfo

@Dao
interface CommentDao {

    @Query("SELECT * FROM comment_info WHERE id = :id")
    suspend fun findById(id: String?): CommentInfo?

    @Query("DELETE FROM comment_info")
    fun deleteAll()

    @Query("SELECT * FROM comment_info WHERE type = :type AND docId = :docId ORDER BY createTime DESC")
    suspend fun findByTypeAndDocId(type: String, docId: String): List<CommentInfo>

    @Query("SELECT * FROM comment_info WHERE docId = :docId ORDER BY createTime DESC")
    suspend fun findByDocId(docId: String): List<CommentInfo>

    @Query("SELECT COUNT(_id) FROM comment_info")
    fun getCount(): Int

    @Query("DELETE FROM comment_info WHERE id = :deleteId")
    suspend fun deleteById(deleteId: String?)


    /**
     * REPLACE means inserting a comment whose primary or unique key already exists overwrites the
     * stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: CommentInfo)


}
