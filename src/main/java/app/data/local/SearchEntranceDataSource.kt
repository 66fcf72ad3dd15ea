/*
 * Search entrance storage implementing SearchEntranceDao over the searchEntranceDao of the
 * AppDatabase singleton. Rows are reached two ways: by direction string, as a Single from
 * observeByKey or as a direct nullable read from getByKey, and by integer id through
 * findByActivityId in getById. insert and update write a whole SearchEntranceInfo, while
 * deleteByKey removes rows for one direction and clear empties the table.
 */
package app.data.local

import app.database.SearchEntranceDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo
import io.reactivex.Single

class SearchEntranceDataSource : SearchEntranceDao {
    /**
     * Rows are keyed by direction string; every method delegates to the Room DAO from
     * getSearchEntranceDao.
     */
    override fun observeByKey(direction: String): Single<SearchEntranceInfo>? {
        return AppDatabase.getInstance().searchEntranceDao.findByDirectionAsync(direction)
    }

    override fun clear() {
        AppDatabase.getInstance().searchEntranceDao.deleteAll()
    }

    override fun getById(id: Int): SearchEntranceInfo? {
        return AppDatabase.getInstance().searchEntranceDao.findByActivityId(id)
    }

    override fun insert(info: SearchEntranceInfo) {
        AppDatabase.getInstance().searchEntranceDao.insert(info)
    }

    override fun update(info: SearchEntranceInfo) {
        AppDatabase.getInstance().searchEntranceDao.update(info)
    }

    override fun deleteByKey(direction: String) {
        AppDatabase.getInstance().searchEntranceDao.deleteByDirection(direction)
    }

    override fun getByKey(direction: String): SearchEntranceInfo? {
        return AppDatabase.getInstance().searchEntranceDao.findByDirection(direction)
    }
}
