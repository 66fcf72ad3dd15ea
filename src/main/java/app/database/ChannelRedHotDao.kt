/*
 * Declares ChannelRedHot storage; every call except insert takes a tab flag, single lookups may
 * return null, and observeAll yields a Single.
 */
package app.database

import com.heytap.yoli.commoninterface.redhot.ChannelRedHot
import io.reactivex.Single

interface ChannelRedHotDao {
    fun getFirstRedHot(tab: Boolean): ChannelRedHot?

    fun updateState(channel: String, tab: Boolean): Int

    fun insert(hot: ChannelRedHot): Long

    fun setAllRead(tab: Boolean)

    fun findByChannel(channel: String, tab: Boolean): ChannelRedHot?

    fun observeAll(tab: Boolean): Single<List<ChannelRedHot>>
}
