/*
 * Red dot storage implementing app.database.ChannelRedHotDao, aliased as RedHotDao so it does not
 * clash with the commoninterface ChannelRedHotDao that does the work. Every call fetches that DAO
 * from the AppDatabase singleton through getRedHotDao and, except insert, passes the
 * islongallvideo flag along. Reads return a Single list or a nullable row; insert yields the Long
 * and updateState the Int count returned by the DAO.
 */
package app.data.local

import app.database.ChannelRedHotDao as RedHotDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot
import com.heytap.yoli.commoninterface.redhot.ChannelRedHotDao
import io.reactivex.Single

/**
 * 小红点Dao
 */
class RedHotDataSource : RedHotDao {
    fun isDatabaseReady(): Boolean {
        return AppDatabase.getInstance() != null
    }

    private fun getRedHotDao(): ChannelRedHotDao {
        return AppDatabase.getInstance().getChannelRedHotDao()
    }

    override fun observeAll(islongallvideo: Boolean): Single<List<ChannelRedHot>> {
        return getRedHotDao().findAllRedHots(islongallvideo)
    }

    override fun getFirstRedHot(islongallvideo: Boolean): ChannelRedHot? {
        return getRedHotDao().findFirstRedHot(islongallvideo)
    }

    override fun setAllRead(islongallvideo: Boolean) {
        getRedHotDao().deleteByLongVideo(islongallvideo)
    }

    override fun insert(info: ChannelRedHot): Long {
        return getRedHotDao().insert(info)
    }

    override fun findByChannel(channelId: String, islongallvideo: Boolean): ChannelRedHot? {
        return getRedHotDao().findByChannel(channelId, islongallvideo)
    }

    override fun updateState(channelId: String, islongallvideo: Boolean): Int {
        return getRedHotDao().deleteOtherChannels(channelId, islongallvideo)
    }
}
