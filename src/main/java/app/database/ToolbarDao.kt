/*
 * Declares ToolbarTotalInfo storage: bulk insert, clear, and read all as a Single list.
 */
package app.database

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarTotalInfo
import io.reactivex.Single

interface ToolbarDao {
    fun observeAll(): Single<MutableList<ToolbarTotalInfo>>

    fun insertAll(list: MutableList<out ToolbarTotalInfo>)

    fun clear()
}
