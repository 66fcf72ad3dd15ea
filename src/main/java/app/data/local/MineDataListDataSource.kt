/*
 * Persists the Mine page list through the mineDataList DAO of the AppDatabase singleton:
 * observeAll wraps the full table in a Single and copies it into a MutableList, insertAll writes a
 * batch and deleteAll empties the table.
 */
package app.data.local

import app.database.MineDataDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.MineDataListDBEntity
import io.reactivex.Single

/**
 * 我的Page page 数据Dao
 */
class MineDataListDataSource : MineDataDao {
    override fun observeAll(): Single<MutableList<MineDataListDBEntity>> {
        return AppDatabase.getInstance().mineDataListDao.queryAll().map { it.toMutableList() }
    }

    override fun insertAll(mineDataListDBEntity: MutableList<MineDataListDBEntity>) {
        AppDatabase.getInstance().mineDataListDao.insertAll(mineDataListDBEntity)
    }

    override fun deleteAll() {
        AppDatabase.getInstance().mineDataListDao.deleteAll()
    }
}
