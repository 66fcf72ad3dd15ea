/*
 * Exposes rows of the recovery table as LiveData, which Room re-emits when that table changes.
 */
package app.comment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface RecoveryDao2 {
    @Query("SELECT * FROM recovery")
    fun testRecovery(): LiveData<List<Long>>
}
