/*
 * Room access contract for announcement rows in announce_info, filtered by channel: insert
 * replaces a conflicting row, the lookup returns one row through an RxJava Single, and delete
 * removes that channel's rows.
 */
package app.shortvideo.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.AnnounceInfo;

import io.reactivex.Single;

@Dao
public interface AnnounceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnnounceInfo announceInfo);

    @Query("SELECT * FROM announce_info WHERE channelId = :channel")
    Single<AnnounceInfo> queryByChannel(String channel);

    @Query("DELETE FROM announce_info WHERE channelId = :channel")
    void deleteByChannel(String channel);
}
