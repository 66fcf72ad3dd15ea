/*
 * Implements HistoryModeDao by forwarding each call to the history DAO of the AppDatabase
 * singleton, which is looked up again on every call, so this class keeps no state of its own.
 * Write methods return nothing, while most queries return RxJava Singles that the caller must
 * subscribe to before anything runs.
 */
package app.history2

import androidx.lifecycle.LiveData

import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode

import history.repo.HistoryModeDao

import io.reactivex.Single

import app.log4.YoliLog

class HistoryDaoRepository : HistoryModeDao {
    /**
     * Forwards the list to the DAO's deleteModes, so the rows are removed, and logs deleteHistory
     * first.
     */
    override fun insertAll(modeList: List<HistoryMode>) {
        YoliLog.info("HistoryDao", "deleteHistory")
        AppDatabase.getInstance().historyDao.deleteModes(modeList)
    }

    override fun updateSyncFlag(syncFlag: Boolean, vId: String) {
        // Forwards the same flag and video id to the DAO's updateFavorite.
        AppDatabase.getInstance().historyDao.updateFavorite(syncFlag, vId)
    }

    override fun insert(mod: HistoryMode) {
        AppDatabase.getInstance().historyDao.insert(mod)
    }

    override fun clearCache() {
        AppDatabase.getInstance().historyDao.clearHistory()
    }

    override fun updateWatchProgress(watchProgress: Long, vId: String) {
        AppDatabase.getInstance().historyDao.updatePlayTime(watchProgress, vId)
    }

    override fun deleteAll() {
        AppDatabase.getInstance().historyDao.deleteAll()
    }

    override fun queryByAccount(vid: String): MutableList<HistoryMode> {
        return AppDatabase.getInstance().historyDao.loadByVideoId(vid)
    }

    override fun queryByTimeRange(after: Long, videoFilterTime: Long): Single<List<HistoryMode>> {
        return AppDatabase.getInstance().historyDao.loadRecentPlayed(after, videoFilterTime)
    }

    override fun queryAfter(after: Long): Single<List<HistoryMode>> {
        return AppDatabase.getInstance().historyDao.loadBeforeDate(after)
    }

    /**
     * Removes rows through deleteBySource using the given name.
     */
    override fun deleteByVideoId(sourceName: String) {
        AppDatabase.getInstance().historyDao.deleteBySource(sourceName)
    }

    override fun observeEmpty(): LiveData<Boolean> {
        // Returns the database's databaseCreated LiveData instead of running a DAO query.
        return AppDatabase.getInstance().databaseCreated;
    }

    override fun queryPaged(after: Long, smallVideoType1: Int): Single<List<HistoryMode>>  =
        AppDatabase.getInstance().historyDao.loadByDateAndContentType(after, smallVideoType1)

    override fun delete(mode: HistoryMode) {
        // Hands the mode to the DAO's replace.
        AppDatabase.getInstance().historyDao.replace(mode)
    }

    override fun queryByType(uid: Int): Single<List<HistoryMode>> {
        return AppDatabase.getInstance().historyDao.loadByUid(uid)
    }

    override fun countByVideoId(vId: String): Single<Long> {
        return AppDatabase.getInstance().historyDao.getRealPlayTimeByVideoId(vId)
    }
}
