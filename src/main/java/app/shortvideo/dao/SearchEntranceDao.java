package app.shortvideo.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo;

import io.reactivex.Single;

/**
 * Room DAO of the search entrance table, one row per direction; SearchEntranceDaoImpl implements it.
 */
@Dao
public interface SearchEntranceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchEntranceInfo t);

    @Update
    void update(SearchEntranceInfo t);

    @Query("DELETE FROM search_entrance_info")
    void deleteAll();

    @Query("DELETE FROM search_entrance_info WHERE direction = :direction")
    void deleteByDirection(String direction);

    @Query("SELECT * FROM search_entrance_info WHERE direction = :direction")
    Single<SearchEntranceInfo> findByDirectionAsync(String direction);

    @Query("SELECT * FROM search_entrance_info WHERE direction = :direction")
    SearchEntranceInfo findByDirection(String direction);

    @Query("SELECT * FROM search_entrance_info WHERE activityId = :activityId")
    SearchEntranceInfo findByActivityId(int activityId);
}
