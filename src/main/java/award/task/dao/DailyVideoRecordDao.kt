/*
 * Declares synchronous insertion of daily video records, plus lookups and counts by timestamp or
 * abstract key that return RxJava Singles.
 */
package award.task.dao

import com.heytap.yoli.commoninterface.award.viewmodel.bean.DailyVideoRecord

import io.reactivex.Single

interface DailyVideoRecordDao {
    fun insertRecord(record: DailyVideoRecord)

    fun countByTime(timestamp: Long): Single<Int>

    fun getRecord(abstract: String): Single<DailyVideoRecord>

    fun countByTimeAndKey(timestamp: Long, abstract: String): Single<Int>
}
