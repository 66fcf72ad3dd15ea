package app.data.local

import app.database.GalbeLixDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo
import io.reactivex.Single

class GalbeLixDataSource : GalbeLixDao {

    /**
     * Delegates to the dark-words DAO; the nullable return type lets a null from the DAO pass
     * through unchanged.
     */
    override fun observeAll(): Single<List<GalbeLixInfo>>? {
        return AppDatabase.getInstance().getGalbeLixDao().observeAll()
    }

    override fun getAll(): List<GalbeLixInfo>? {
        return AppDatabase.getInstance().getGalbeLixDao().getAll()
    }

    /**
     * Clearing empties the whole dark-words table before new lists are inserted with insertAll.
     */
    override fun clear() {
        AppDatabase.getInstance().getGalbeLixDao().clear()
    }

    override fun insertAll(list: List<GalbeLixInfo>) {
        AppDatabase.getInstance().getGalbeLixDao().insertAll(list)
    }
}
