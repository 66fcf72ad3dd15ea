/*
 * Declares access to browse history entries stored as HistoryMode. It covers inserts and deletes,
 * lookups by account, page, time range, video or type, and updates to sync flags and watch
 * progress. Calls returning Single or LiveData deliver their results through RxJava or as
 * observable values; the rest act or return directly.
 */
package history.repo

import androidx.lifecycle.LiveData

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode

import io.reactivex.Single

/**
 *  Browse history access
 **/

interface HistoryModeDao {

    /**
     * insert history
     */
    fun insert(history: HistoryMode)

    /**
     * insert histories
     */
    fun insertAll(historys: List<HistoryMode>)

    fun deleteByVideoId(videoId: String)

    fun delete(historyMode: HistoryMode)

    fun deleteAll()

    /**
     * clear cache
     */
    fun clearCache()

    /**
     * Returns a mutable list directly, unlike the other queries, which return Single.
     */
    fun queryByAccount(account: String): MutableList<HistoryMode>

    /**
     * query history by paged
     */
    fun queryPaged(offset: Long, limit: Int): Single<List<HistoryMode>>

    /**
     * query time based history
     */
    fun queryByTimeRange(startTimeMillis: Long, endTimeMillis: Long): Single<List<HistoryMode>>

    fun queryAfter(afterTimeMillis: Long): Single<List<HistoryMode>>

    fun countByVideoId(videoId: String): Single<Long>

    fun queryByType(videoType: Int): Single<List<HistoryMode>>

    fun updateSyncFlag(isSynced: Boolean, account: String)

    fun updateWatchProgress(progress: Long, videoId: String)


    fun observeEmpty(): LiveData<Boolean>

}
