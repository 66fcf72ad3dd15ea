package taskdaoimpl

import award.task.dao.DailyVideoRecordDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.award.viewmodel.bean.DailyVideoRecord
import io.reactivex.Single

/**
 * Daily video records kept in the daily_video_record table: every call goes to the Room daily
 * record DAO of the AppDatabase singleton, fetched again on each call. The day timestamp is the
 * record's date and the key ("abstract") is its docId or video type.
 */
class PlayerSessionImpl : DailyVideoRecordDao {

    override fun insertRecord(record: DailyVideoRecord) {
        AppDatabase.getInstance().dailyRecordDao.insertRecord(record)
    }

    override fun countByTime(timestamp: Long): Single<Int> {
        return AppDatabase.getInstance().dailyRecordDao.countByDate(timestamp)
    }

    override fun getRecord(abstract: String): Single<DailyVideoRecord> {
        return AppDatabase.getInstance().dailyRecordDao.findByDocId(abstract)
    }

    override fun countByTimeAndKey(timestamp: Long, abstract: String): Single<Int> {
        return AppDatabase.getInstance().dailyRecordDao.countByDateAndType(timestamp, abstract)
    }
}
