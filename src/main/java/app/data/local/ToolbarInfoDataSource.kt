package app.data.local

import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarTotalInfo
import app.database.ToolbarDao
import io.reactivex.Single

/**
 * toolbar dao
 */
class ToolbarInfoDataSource : ToolbarDao {
    /**
     * Returns the DAO's toolbarInfo property, a Single that emits the stored list once per
     * subscription.
     */
    override fun observeAll(): Single<List<ToolbarTotalInfo>> {
        return AppDatabase.getInstance().toolbarInfoDao().toolbarInfo
    }

    override fun clear() {
        AppDatabase.getInstance().toolbarInfoDao().clear()
    }

    override fun insertAll(toolbarTotalInfo: List<ToolbarTotalInfo>) {
        AppDatabase.getInstance().toolbarInfoDao().insertAll(toolbarTotalInfo)
    }
}
