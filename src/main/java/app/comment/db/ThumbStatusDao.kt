/*
 * Room data-access interface for the thumb_status table, whose rows are addressed by uid,
 * commentId and replyId. A row can be found or removed for one exact triple, or removed for a uid
 * and replyId across all comments. The table can also be trimmed at either end by _id, and insert
 * and update both replace on conflict.
 */
package app.comment.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.entity2.ThumbStatus

@Dao
interface ThumbStatusDao {


    @Query("SELECT * FROM thumb_status WHERE uid = :uid AND commentId = :commentId AND replyId = :replyId")
    suspend fun findByUidCommentIdAndReplyId(uid: String, commentId: String, replyId: String): ThumbStatus?

    @Query("DELETE FROM thumb_status")
    fun deleteAll()

    @Query("SELECT * FROM thumb_status")
    fun getAll():MutableList<ThumbStatus>

    @Query("SELECT COUNT(_id) FROM thumb_status")
    fun getCount(): Int

    /**
     * Removes the row with the lowest _id; on an empty table the subquery yields NULL, the
     * comparison never matches, and nothing is deleted.
     */
    @Query("DELETE FROM thumb_status WHERE _id = (SELECT MIN(_id) FROM thumb_status)")
    fun deleteFirst()

    @Query("DELETE FROM thumb_status WHERE _id = (SELECT MAX(_id) FROM thumb_status)")
    fun deleteLast()

    @Query("DELETE FROM thumb_status WHERE uid = :uid AND commentId = :commentId AND replyId = :replyId")
    suspend fun deleteByUidCommentIdAndReplyId(uid: String, commentId: String, replyId: String)

    /**
     * Leaves out commentId, so it removes every row for this uid and replyId whatever comment it
     * belongs to.
     */
    @Query("DELETE FROM thumb_status WHERE uid = :uid AND replyId = :replyId")
    suspend fun deleteByUidAndReply( uid: String, replyId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: ThumbStatus)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(info:ThumbStatus)

}
