/*
 * Announcement storage keyed by channel, implementing AnnounceDao by handing each call to the
 * announce DAO of the AppDatabase singleton, fetched anew on every call; the query returns an
 * RxJava Single.
 */
package app.data.local

import app.database.AnnounceDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.AnnounceInfo
import io.reactivex.Single

/**
 * 公告Dao
 */
class AnnounceInfoDataSource : AnnounceDao {
    override fun queryById(channel: String): Single<AnnounceInfo> {
        return AppDatabase.getInstance().announceDao.queryByChannel(channel)
    }

    override fun deleteById(channelId: String) {
        return AppDatabase.getInstance().announceDao.deleteByChannel(channelId)
    }

    override fun insert(announceInfo: AnnounceInfo) {
        AppDatabase.getInstance().announceDao.insert(announceInfo)
    }
}
