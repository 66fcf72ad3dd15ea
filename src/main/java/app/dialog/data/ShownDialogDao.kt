/*
 * Room DAO over the show_dialog_info table. It saves ShownDialogInfo rows and fetches, as a
 * Single, those whose activityId is in a given list.
 */
package app.dialog.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.heytap.yoli.commoninterface.dialogconfig.bean.ShownDialogInfo

import io.reactivex.Single

@Dao
interface ShownDialogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shownDialogInfo: ShownDialogInfo)

    @Query("SELECT * FROM show_dialog_info where activityId in (:activityIds)")
    fun queryByActivityIds(activityIds: List<Int>): Single<List<ShownDialogInfo>>
}
