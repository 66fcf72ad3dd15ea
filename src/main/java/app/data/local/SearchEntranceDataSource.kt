package app.data.local

import app.database.SearchEntranceDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo
import io.reactivex.Single

class SearchEntranceDataSource : SearchEntranceDao {
    /**
     * Rows are keyed by direction string; every method delegates to the DAO from
     * getUnifiedVideoDao.
     */
    override fun observeByKey(direction: String): Single<SearchEntranceInfo>? {
        return AppDatabase.getInstance().getUnifiedVideoDao().observeByKey(direction)
    }

    override fun clear() {
        AppDatabase.getInstance().getUnifiedVideoDao().clear()
    }

    override fun getById(id: Int): SearchEntranceInfo? {
        return AppDatabase.getInstance().getUnifiedVideoDao().getById(id)
    }

    override fun insert(info: SearchEntranceInfo) {
        AppDatabase.getInstance().getUnifiedVideoDao().insert(info)
    }

    override fun update(info: SearchEntranceInfo) {
        AppDatabase.getInstance().getUnifiedVideoDao().update(info)
    }

    /**
     * Deleting by key removes the entry that getByKey and observeByKey would otherwise return.
     */
    override fun deleteByKey(direction: String) {
        AppDatabase.getInstance().getUnifiedVideoDao().deleteByKey(direction)
    }

    override fun getByKey(direction: String): SearchEntranceInfo? {
        return AppDatabase.getInstance().getUnifiedVideoDao().getByKey(direction)
    }
}
