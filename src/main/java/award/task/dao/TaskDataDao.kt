/*
 * Declares blocking task data storage: a bulk insert returning a LongArray, lookups by id, type or
 * abstract key that may yield null, and deletions.
 */
package award.task.dao

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData

interface TaskDataDao {
    fun insertTaskData(list: List<TaskData>): LongArray

    fun getAllTaskData(): List<TaskData>?

    fun deleteAll()

    fun getTaskData(taskType: Int, abstract: String): TaskData?

    fun getTaskDataById(id: Int): TaskData?

    fun getTaskDataListByKey(abstract: String): List<TaskData>?

    fun deleteTaskData(id: String)
}
