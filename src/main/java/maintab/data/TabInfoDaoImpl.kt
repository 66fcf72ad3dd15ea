/*
 * Implements TabDataSource by forwarding each call to the tab info DAO of the AppDatabase
 * singleton.
 */
package maintab.data

import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo

import io.reactivex.Single

import maintab.model.TabDataSource

class TabInfoDaoImpl : TabDataSource {
    override fun loadTabs(): Single<List<TabInfo>> {
        return AppDatabase.getInstance().tabInfoDao.all
    }

    /**
     * refreshTabs only deletes all stored tabs; it fetches and stores nothing new.
     */
    override fun refreshTabs() {
        AppDatabase.getInstance().tabInfoDao.deleteAll()
    }

    override fun setTabs(list: List<TabInfo>) {
        AppDatabase.getInstance().tabInfoDao.insert(list)
    }
}
