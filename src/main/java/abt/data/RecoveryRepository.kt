package abt.data

import com.heytap.yoli.commoninterface.app.database.AppDatabase
import io.reactivex.Single

class RecoveryRepository {

  fun loadRecoveryIds(): Single<List<Long>> {
   // Reads through feedsVideoDao, not through RecoveryDao2.
   return AppDatabase.getInstance().feedsVideoDao.testRecovery()
  }
}
