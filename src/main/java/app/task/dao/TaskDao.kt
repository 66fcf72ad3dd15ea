/*
 * Room access to the taskList table: read all tasks, or one group sorted by descending priority,
 * insert a batch, or clear the table.
 */
package app.task.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskInfo

@Dao
interface TaskDao {
    @Query("SELECT * FROM taskList")
    fun getAll(): List<TaskInfo>

    @Query("SELECT * FROM taskList WHERE taskGroupType = :groupType ORDER BY priority desc ")
    fun getByGroupType(groupType: Int): List<TaskInfo>


    /**
     * A row whose key already exists is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(taskInfo: List<TaskInfo>)

    @Query("DELETE FROM taskList")
    fun deleteAll()
}
