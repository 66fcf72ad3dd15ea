package taskdaoimpl

import award.task.dao.TaskDataDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData

/**
 * Task data rows: every call goes to the task data DAO of the AppDatabase singleton, fetched again
 * on each call; nothing is cached here.
 */
class PlayerSessionListenerImpl : TaskDataDao {

    private val dao: TaskDataDao
        get() = AppDatabase.getInstance().taskDataDao

    override fun insertTaskData(list: List<TaskData>): LongArray = dao.insertTaskData(list)

    override fun getAllTaskData(): List<TaskData>? = dao.getAllTaskData()

    override fun deleteAll() = dao.deleteAll()

    override fun getTaskData(taskType: Int, abstract: String): TaskData? = dao.getTaskData(taskType, abstract)

    override fun getTaskDataById(id: Int): TaskData? = dao.getTaskDataById(id)

    override fun getTaskDataListByKey(abstract: String): List<TaskData>? = dao.getTaskDataListByKey(abstract)

    override fun deleteTaskData(id: String) = dao.deleteTaskData(id)
}
