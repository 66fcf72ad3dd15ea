/*
 * Declares id-based lookup, insert and delete for AnnounceInfo records; the lookup result arrives
 * through an RxJava Single.
 */
package app.database

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.AnnounceInfo
import io.reactivex.Single

/**
 * 公告信息数据库操作
 *
 * 已废弃，公告信息已改用SowingInfo
 */
@Deprecated("Announce由SowingInfo代替")
interface AnnounceDao {
    fun queryById(id: String): Single<AnnounceInfo>
    fun insert(info: AnnounceInfo)
    fun deleteById(id: String)
}
