/*
 * Stores GalbeLixInfo rows through the galbeLix DAO of the AppDatabase singleton. observeAll gives
 * a Single whose list is copied into a MutableList, while getAll returns the rows directly to the
 * caller; clear deletes every row and insertAll writes a batch.
 */
package app.data.local

import app.database.GalbeLixDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo
import io.reactivex.Single

class GalbeLixDataSource : GalbeLixDao {

    override fun observeAll(): Single<MutableList<GalbeLixInfo>>? {
        return AppDatabase.getInstance().galbeLixDao.queryAllAsync().map { it.toMutableList() }
    }

    override fun getAll(): MutableList<GalbeLixInfo>? {
        return AppDatabase.getInstance().galbeLixDao.queryAll()
    }

    override fun clear() {
        AppDatabase.getInstance().galbeLixDao.deleteAll()
    }

    override fun insertAll(list: MutableList<out GalbeLixInfo>) {
        AppDatabase.getInstance().galbeLixDao.insertAll(list)
    }
}
