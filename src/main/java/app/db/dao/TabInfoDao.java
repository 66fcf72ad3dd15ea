/*
 * Declares storage for the tab list: a bulk insert that overwrites conflicting rows, a read of
 * every row as a Single, and a delete of all rows.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface TabInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TabInfo> tabInfos);

    @Query("SELECT * FROM tab_infos")
    Single<List<TabInfo>> getAll();

    @Query("DELETE FROM tab_infos")
    void deleteAll();
}
