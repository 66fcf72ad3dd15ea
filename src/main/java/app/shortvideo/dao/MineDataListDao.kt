/*
 * Room DAO for mine_data_list that caches the whole table. insertAll overwrites rows with clashing
 * keys, queryAll emits every row as a Single, and deleteAll clears the table.
 */
package app.shortvideo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.MineDataListDBEntity

import io.reactivex.Single

@Dao
interface MineDataListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(mineDataListDBEntity: List<MineDataListDBEntity>)

    @Query("SELECT * FROM mine_data_list")
    fun queryAll(): Single<List<MineDataListDBEntity>>

    @Query("DELETE FROM mine_data_list")
    fun deleteAll()
}
