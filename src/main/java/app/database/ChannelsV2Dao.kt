/*
 * Declares ChannelsV2DbEntity storage: a tab-and-channel query delivered as a Single list, bulk
 * insert, and a title update keyed by id.
 */
package app.database

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity
import io.reactivex.Single

interface ChannelsV2Dao {
    fun queryByChannel(
        tab: String,
        channel: String
    ): Single<MutableList<ChannelsV2DbEntity>>

    fun insertAll(list: MutableList<ChannelsV2DbEntity>)

    fun updateTitle(
        id: String,
        title: String
    )
}
