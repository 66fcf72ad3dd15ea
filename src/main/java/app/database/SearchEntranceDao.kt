/*
 * Declares SearchEntranceInfo storage addressed by string key or integer id, with insert, update,
 * delete by key, clear and nullable lookups, one of them wrapped in a Single.
 */
package app.database

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo
import io.reactivex.Single

interface SearchEntranceDao {
    fun insert(info: SearchEntranceInfo)

    fun update(info: SearchEntranceInfo)

    fun getByKey(key: String): SearchEntranceInfo?

    fun getById(id: Int): SearchEntranceInfo?

    fun clear()

    fun deleteByKey(key: String)

    fun observeByKey(key: String): Single<SearchEntranceInfo>?
}
