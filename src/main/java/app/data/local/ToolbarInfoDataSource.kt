/*
 * Toolbar info storage over the toolbarTotal DAO of the AppDatabase singleton: observeAll copies
 * the DAO's all Single into a MutableList, clear deletes every row and insertAll writes a batch of
 * ToolbarTotalInfo.
 */
package app.data.local

import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarTotalInfo
import app.database.ToolbarDao
import io.reactivex.Single

/**
 * toolbar dao
 */
class ToolbarInfoDataSource : ToolbarDao {
    override fun observeAll(): Single<MutableList<ToolbarTotalInfo>> {
        return AppDatabase.getInstance().toolbarTotalDao.all.map { it.toMutableList() }
    }

    override fun clear() {
        AppDatabase.getInstance().toolbarTotalDao.deleteAll()
    }

    override fun insertAll(toolbarTotalInfo: MutableList<out ToolbarTotalInfo>) {
        AppDatabase.getInstance().toolbarTotalDao.insertAll(toolbarTotalInfo)
    }
}
