/*
 * Exposes recovery ids by forwarding to the recovery DAO of the shared AppDatabase instance,
 * returning its Single unchanged.
 */
package abt.data

import com.heytap.yoli.commoninterface.app.database.AppDatabase
import io.reactivex.Single

class RecoveryRepository {

  fun loadRecoveryIds(): Single<List<Long>> {
   return AppDatabase.getInstance().recoveryDao.testRecovery()
  }
}
