/*
 * Declares GalbeLixInfo storage: bulk insert, clear, and nullable reads, direct or wrapped in a
 * Single.
 */
package app.database

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo
import io.reactivex.Single

interface GalbeLixDao {
    fun insertAll(list: MutableList<out GalbeLixInfo>)

    fun observeAll(): Single<MutableList<GalbeLixInfo>>?

    fun clear()

    fun getAll(): MutableList<GalbeLixInfo>?
}
