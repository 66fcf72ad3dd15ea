/*
 * Room DAO for channel_v2 rows, grouped by the pair tabType and groupType. Deleting a pair and
 * then calling insertAll replaces that group's channels. A query emits the group's current rows as
 * a Single, and the list is empty when none match.
 */
package app.shortvideo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity

import io.reactivex.Single

@Dao
interface ChannelV2Dao {
    /**
     * REPLACE overwrites any existing row whose primary key clashes instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(channels: List<ChannelsV2DbEntity>)

    @Query("DELETE FROM channel_v2 where tabType = :tabType and groupType = :groupType")
    fun deleteByTab(tabType: String, groupType: String)

    @Query("SELECT * FROM channel_v2 where tabType = :tabType and groupType = :groupType")
    fun queryByTab(tabType: String, groupType: String): Single<List<ChannelsV2DbEntity>>
}
