package app.data.local

import app.database.ChannelsV2Dao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity
import io.reactivex.Single

/**
 * 频道Dao
 */
class ChannelsDataSource : ChannelsV2Dao {
    /**
     * Channel rows are read and written through the DAO returned by getAnnounceDao, not a
     * channel-named one.
     */
    override fun queryByChannel(tabType: String, groupType: String): Single<List<ChannelsV2DbEntity>> {
        return AppDatabase.getInstance().getAnnounceDao().queryByChannel(tabType, groupType)
    }

    override fun insertAll(list: List<ChannelsV2DbEntity>) {
        AppDatabase.getInstance().getAnnounceDao().insertAll(list)
    }

    override fun updateTitle(tabType: String, groupType: String) {
        AppDatabase.getInstance().getAnnounceDao().updateTitle(tabType, groupType)
    }
}
