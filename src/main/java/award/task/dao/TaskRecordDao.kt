/*
 * Declares storage for task records identified by task type and abstract key. getAllRecords is the
 * only method returning an RxJava Single; every other method returns its value directly, so it
 * runs on the caller's thread.
 */
package award.task.dao

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord

import io.reactivex.Single

interface TaskRecordDao {
    fun getAllRecords(): Single<List<TaskRecord>>

    fun insertRecord(record: TaskRecord): Long

    fun getRecordCount(): Int

    fun saveRecord(taskType: Int, taskTime: Long, abstract: String): Int

    fun updateRecord(taskType: Int, abstract: String, taskTime: Long, queryAbstract: String): Int

    fun updateRecordState(taskType: Int, state: Int, abstract: String, queryAbstract: String): Int

    /**
     * Both find methods return nullable results, so callers must handle a missing record.
     */
    fun findRecord(taskType: Int, abstract: String): TaskRecord?

    fun findRecordByKeys(taskType: Int, abstract: String, queryAbstract: String): TaskRecord?

    fun getRecordTotal(): Int

    fun getRecordList(taskType: Int, abstract: String): List<TaskRecord>?

    fun getRecordsByKey(abstract: String): List<TaskRecord>?

    fun countRecordsByKey(abstract: String): Int

    /** Deletes every record; the Int result counts the rows removed. */
    fun deleteAll(): Int
}
