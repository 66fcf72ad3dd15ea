/*
 * Room DAO for the toolbar_total table that inserts a list and replaces rows on conflict, reads
 * every row asynchronously, and deletes every row.
 */
package app.shortvideo.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarTotalInfo;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ToolbarTotalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ToolbarTotalInfo> infos);

    @Query("SELECT * FROM toolbar_total")
    Single<List<ToolbarTotalInfo>> getAll();

    @Query("DELETE FROM toolbar_total")
    void deleteAll();
}
