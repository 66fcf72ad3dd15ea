/*
 * Room data access for the abt_info table. Room generates the insert, delete and key lookup, and
 * the two transactional methods combine them. An update replaces every stored row that shares the
 * entry's key. A batch delete removes the rows found by each entry's key rather than the passed
 * objects themselves.
 */
package abt.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.heytap.yoli.commoninterface.app.viewmodel.bean.ABTInfo
import io.reactivex.Single

/**
 * abt 配置项
 */
@Dao
abstract class AbtInfoDao {
  @Insert
  abstract fun insertAbtInfo(abtInfo: ABTInfo)

  @Delete
  abstract fun deleteRows(abtInfos: List<ABTInfo>?)

  @Query("Select * FROM abt_info WHERE key = :vid")
  abstract fun getByKey(vid: String): List<ABTInfo>?

  @Transaction
  open fun update(abtInfo: ABTInfo?) {
    if (abtInfo == null) {
      return
    }
    // An entry without a key is silently dropped, so this method never stores keyless rows.
    val key = abtInfo.key ?: return
    val recordInfos = getByKey(key)
    // Any number of duplicate rows for the key are all deleted before the single new row is
    // inserted, leaving at most one row per key written through here.
    if (recordInfos != null && recordInfos.isNotEmpty()) {
      //delete
      deleteRows(recordInfos)
      insertAbtInfo(abtInfo)
    } else {
      //insert
      insertAbtInfo(abtInfo)
    }
  }

  @Transaction
  open fun delete(abtInfos: List<ABTInfo>?) {
    if (abtInfos == null) {
      return
    }
    for (info in abtInfos) {
      // Entries with a null key are skipped, and a key with no stored rows causes no delete call.
      val key = info.key ?: continue
      val recordInfos = getByKey(key)
      if (recordInfos != null && recordInfos.isNotEmpty()) {
        deleteRows(recordInfos)
      }
    }
  }

  @Query("Select * FROM abt_info")
  abstract fun getAllAbtInfos(): Single<List<ABTInfo>>

}
