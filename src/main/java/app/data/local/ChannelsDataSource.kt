/*
 * Channel list storage implementing ChannelsV2Dao over the channel DAO of the AppDatabase
 * singleton. The query filters by tab type and group type and copies the result into a MutableList
 * inside the Single; insertAll passes the whole list through.
 */
package app.data.local

import app.database.ChannelsV2Dao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity
import io.reactivex.Single

/**
 * 频道Dao
 */
class ChannelsDataSource : ChannelsV2Dao {
    override fun queryByChannel(tabType: String, groupType: String): Single<MutableList<ChannelsV2DbEntity>> {
        return AppDatabase.getInstance().channelDao.queryByTab(tabType, groupType).map { it.toMutableList() }
    }

    override fun insertAll(list: MutableList<ChannelsV2DbEntity>) {
        AppDatabase.getInstance().channelDao.insertAll(list)
    }

    override fun updateTitle(tabType: String, groupType: String) {
        AppDatabase.getInstance().channelDao.deleteByTab(tabType, groupType)
    }
}
