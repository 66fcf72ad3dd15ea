/*
 * Declares the storage operations for push records: an insert that overwrites any conflicting row,
 * and a lookup by push id delivered as a Single.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;

import io.reactivex.Single;

@Dao
public interface ClientPushInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClientPushInfo info);

    @Query("SELECT * FROM client_push_info WHERE pushId = :pushId")
    Single<ClientPushInfo> getByPushId(int pushId);
}
