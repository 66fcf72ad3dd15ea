/*
 * Declares Room access to the daily_video_record table. It counts rows for a date, optionally
 * narrowed to one video type, finds a record by docId, and inserts records, replacing any row
 * whose key conflicts. Counts and lookups return RxJava Singles.
 */
package app.task.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.yoli.commoninterface.award.viewmodel.bean.DailyVideoRecord;

import io.reactivex.Single;

@Dao
public interface DailyVideoRecordDao {

    @Query("SELECT count(*) FROM daily_video_record where date=:date")
    Single<Integer> countByDate(long date);

    @Query("SELECT count(*) FROM daily_video_record where date=:date and videoType =:videoType")
    Single<Integer> countByDateAndType(long date, String videoType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecord(DailyVideoRecord record);

    @Query("SELECT * FROM daily_video_record where docId=:docId")
    Single<DailyVideoRecord> findByDocId(String docId);
}
