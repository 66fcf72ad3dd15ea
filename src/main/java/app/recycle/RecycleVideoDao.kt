/*
 * Room data access for the sys_recycle_files table. insert replaces a row with a clashing key and
 * returns its row id, delete returns the number of rows removed, and the recyclePath lookup
 * returns null when nothing matches.
 */
package app.recycle

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.heytap.yoli.commoninterface.calnetro.RecycleVideoInfo

@Dao
interface RecycleVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recycleVideoInfo: RecycleVideoInfo): Long

    @Query("SELECT * FROM sys_recycle_files")
    fun getAll(): MutableList<RecycleVideoInfo>?

    @Delete
    fun delete(recycleVideoInfo: RecycleVideoInfo): Int

    @Query("SELECT * FROM sys_recycle_files WHERE recyclePath=:recyclePath")
    fun getByRecyclePath(recyclePath: String): RecycleVideoInfo?
}
