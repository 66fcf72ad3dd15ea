/*
 * Declares MineDataListDBEntity storage: bulk insert, delete everything, and read all as a Single
 * list.
 */
package app.database

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.MineDataListDBEntity
import io.reactivex.Single

interface MineDataDao {
    fun insertAll(list: MutableList<MineDataListDBEntity>)

    fun observeAll(): Single<MutableList<MineDataListDBEntity>>

    fun deleteAll()
}
