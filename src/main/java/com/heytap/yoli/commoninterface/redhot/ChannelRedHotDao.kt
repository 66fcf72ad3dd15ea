/*
 * Room queries over channel_red_hots, each one except insert filtered by the isLongVideo column.
 * Insert replaces any row with the same channelUkId, which alone is the key, and returns its row
 * id. findAllRedHots returns an RxJava Single; the other calls block and must run off the main
 * thread.
 */
package com.heytap.yoli.commoninterface.redhot

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ChannelRedHotDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(channelRedHot: ChannelRedHot): Long

    @Query("select * from channel_red_hots where isLongVideo = :isLong")
    fun findAllRedHots(isLong: Boolean): Single<List<ChannelRedHot>>

    @Query("select * from channel_red_hots where channelUkId = :channelId and isLongVideo = :isLong")
    fun findByChannel(channelId: String, isLong: Boolean): ChannelRedHot?

    @Query("delete from channel_red_hots where isLongVideo = :isLong")
    fun deleteByLongVideo(isLong: Boolean)

    @Query("select * from channel_red_hots where isLongVideo = :isLong limit 1")
    fun findFirstRedHot(isLong: Boolean): ChannelRedHot?

    @Query("delete from channel_red_hots where channelUkId <> :channelId and isLongVideo = :isLong")
    fun deleteOtherChannels(channelId: String, isLong: Boolean): Int
}
