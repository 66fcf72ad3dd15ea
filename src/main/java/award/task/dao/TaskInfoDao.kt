/*
 * Declares blocking operations to query task info by type, bulk insert it, and clear it.
 */
package award.task.dao

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskInfo

interface TaskInfoDao {
    fun queryTasks(taskType: Int): List<TaskInfo>

    fun insertTasks(tasks: List<TaskInfo>)

    fun clearTasks()
}
