package taskdaoimpl

import award.task.dao.TaskRecordDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord
import io.reactivex.Single

/**
 * Task records: every call goes to the task record DAO of the AppDatabase singleton, fetched again
 * on each call; nothing is cached here.
 */
class PlayerSessionStateImpl : TaskRecordDao {

    private val dao: TaskRecordDao
        get() = AppDatabase.getInstance().taskRecordDao

    override fun getAllRecords(): Single<List<TaskRecord>> = dao.getAllRecords()

    override fun insertRecord(record: TaskRecord): Long = dao.insertRecord(record)

    override fun getRecordCount(): Int = dao.getRecordCount()

    override fun saveRecord(taskType: Int, taskTime: Long, abstract: String): Int =
        dao.saveRecord(taskType, taskTime, abstract)

    override fun updateRecord(taskType: Int, abstract: String, taskTime: Long, queryAbstract: String): Int =
        dao.updateRecord(taskType, abstract, taskTime, queryAbstract)

    override fun updateRecordState(taskType: Int, state: Int, abstract: String, queryAbstract: String): Int =
        dao.updateRecordState(taskType, state, abstract, queryAbstract)

    override fun findRecord(taskType: Int, abstract: String): TaskRecord? = dao.findRecord(taskType, abstract)

    override fun findRecordByKeys(taskType: Int, abstract: String, queryAbstract: String): TaskRecord? =
        dao.findRecordByKeys(taskType, abstract, queryAbstract)

    override fun getRecordTotal(): Int = dao.getRecordTotal()

    override fun getRecordList(taskType: Int, abstract: String): List<TaskRecord>? =
        dao.getRecordList(taskType, abstract)

    override fun getRecordsByKey(abstract: String): List<TaskRecord>? = dao.getRecordsByKey(abstract)

    override fun countRecordsByKey(abstract: String): Int = dao.countRecordsByKey(abstract)

    override fun deleteAll(): Int = dao.deleteAll()
}
