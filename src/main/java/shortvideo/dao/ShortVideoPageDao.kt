/*
 * Room access to the unified_short_video_page_list table, addressed by fromId. It can insert a
 * page-list entity, read one back as a Single, or delete every row for a fromId.
 */
package shortvideo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.heytap.video.unified.biz.viewmodel.db.UnifiedShortVideoPageListDbEntity
import io.reactivex.Single

@Dao
interface ShortVideoPageDao {
    @Insert()
    fun insert(pageListDbEntity: UnifiedShortVideoPageListDbEntity)

    /**
     * With Room's RxJava support, this Single fails with an EmptyResultSetException when no row
     * matches, instead of emitting null.
     */
    @Query("SELECT * FROM unified_short_video_page_list WHERE fromId = :fromId")
    fun queryByFromId(fromId: String): Single<UnifiedShortVideoPageListDbEntity>

    @Query("DELETE FROM unified_short_video_page_list WHERE fromId = :fromId")
    fun deleteByFromId(fromId: String)
}
