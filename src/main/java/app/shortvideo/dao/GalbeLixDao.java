/*
 * Room contract for the dark_words table: a batch insert that replaces conflicting rows, a full
 * read offered either as a blocking list or as a deferred RxJava Single, and a delete of every
 * row.
 */
package app.shortvideo.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface GalbeLixDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<GalbeLixInfo> galbeLixInfoList);

    @Query("SELECT * FROM dark_words")
    Single<List<GalbeLixInfo>> queryAllAsync();

    @Query("SELECT * FROM dark_words")
    List<GalbeLixInfo> queryAll();

    @Query("DELETE FROM dark_words")
    void deleteAll();
}
