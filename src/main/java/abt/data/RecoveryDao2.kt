/*
 * Room query that reads the whole recovery table as one list of Long values.
 */
package abt.data

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface RecoveryDao2 {
   @Query("SELECT * FROM recovery")
   fun testRecovery():Single<List<Long>>
}
