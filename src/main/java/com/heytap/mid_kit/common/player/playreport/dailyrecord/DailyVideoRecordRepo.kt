/*
 * Counts and inserts per-day video watch records through a DAO. Queries and inserts are keyed to
 * the server-based start of today. All DAO calls are subscribed on the network IO executor, so
 * callers of getDailyVideoNum get a Single that does its work off the calling thread.
 */
package com.heytap.mid_kit.common.player.playreport.dailyrecord

import award.task.dao.DailyVideoRecordDao
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.award.viewmodel.bean.DailyVideoRecord
import com.heytap.yoli.component.utils.ServerTimeChecker
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import services.ServiceLocator

class DailyVideoRecordRepo {
    private val dailyVideoRecordDao: DailyVideoRecordDao =
        ServiceLocator.getInstance().newLogger()

    fun getDailyVideoNum(type: String): Single<Int> {
        // The literal "all" counts every record since today's start regardless of type. Any other
        // value counts only records whose key equals it.
        return if ("all" == type) {
            dailyVideoRecordDao.countByTime(ServerTimeChecker.getInstance().todayStart)
                .subscribeOn(
                    Schedulers.from(AppExecutors.networkIO())
                )
        } else {
            dailyVideoRecordDao.countByTimeAndKey(
                ServerTimeChecker.getInstance().todayStart,
                type
            )
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
        }
    }

    fun updateVideoRecord(docId: String, videoType: String) {
        // Fire-and-forget insert started by subscribe() here; the caller gets nothing back.
        Single.create<Any> { emitter ->
            val dailyVideoRecord = DailyVideoRecord()
            dailyVideoRecord.docId = docId
            // The date holds the start of today rather than the play moment, so every record from
            // one day carries the same date and matches the today-start queries above.
            dailyVideoRecord.date =
                ServerTimeChecker.getInstance().todayStart
            dailyVideoRecord.videoType = videoType
            dailyVideoRecordDao.insertRecord(dailyVideoRecord)
        }
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe()
    }
}
