/*
 * Room access to the collection_record table: insert one row, delete every row, or fetch the rows
 * of one dataType whose time lies strictly between two bounds, oldest first, delivered as a
 * Single.
 */
package app.collection.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.heytap.yoli.component.db.collection.CollectionRecord
import io.reactivex.Single

@Dao
interface CollectionRecordDao {
    @Insert
    fun insertRecord(record: CollectionRecord)

    @Query("DELETE FROM collection_record")
    fun deleteAll()

    @Query("SELECT id, dataType, data, time FROM collection_record WHERE dataType = :dataType AND time > :startTime AND time < :endTime ORDER BY time")
    fun queryRecordsByTypeAndTime(dataType: Int, startTime: Long, endTime: Long): Single<List<CollectionRecord>>
}
