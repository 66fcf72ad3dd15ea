package history.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

/**
 * Room DAO of the play history table; HistoryModeDaoImpl implements the queries and runs the two
 * composed steps below in one transaction each.
 */
@Dao
public abstract class HistoryModeDao {
    @Query("Delete FROM history_mode WHERE date < :date")
    public abstract void deleteBeforeDate(long date);

    @Query("Delete FROM history_mode")
    public abstract void deleteAll();

    @Query("Delete FROM history_mode WHERE source = :source")
    public abstract void deleteBySource(String source);

    @Delete
    public abstract void deleteModes(List<HistoryMode> historyModes);

    /** Drops what the history no longer shows: the rows played more than a month ago. */
    @Transaction
    public void clearHistory() {
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        deleteBeforeDate(monthAgo.getTimeInMillis());
    }

    @Query("Select * FROM history_mode ORDER BY date DESC")
    public abstract Single<List<HistoryMode>> loadAllHistory_rx();

    @Query("Select * FROM history_mode WHERE uid = :uid ORDER BY date DESC")
    public abstract Single<List<HistoryMode>> loadByUid(int uid);

    @Query("Select * FROM history_mode WHERE date >= :timeStamp AND real_play_time >=:realPlayTime ORDER BY date DESC")
    public abstract Single<List<HistoryMode>> loadRecentPlayed(long timeStamp, Long realPlayTime);

    @Query("Select * FROM history_mode WHERE date < :timeStamp ORDER BY date DESC")
    public abstract Single<List<HistoryMode>> loadBeforeDate(long timeStamp);

    @Query("Select * FROM history_mode WHERE date >= :minDate AND (content_type = :contentType) ORDER BY date DESC")
    public abstract Single<List<HistoryMode>> loadByDateAndContentType(long minDate, int contentType);

    @Query("Select * FROM history_mode WHERE video_id = :videoId")
    public abstract List<HistoryMode> loadByVideoId(String videoId);

    @Query("Select real_play_time FROM history_mode WHERE video_id = :videoId")
    public abstract Single<Long> getRealPlayTimeByVideoId(String videoId);

    @Insert
    public abstract void insert(HistoryMode history);

    /**
     * The insert aborts on a taken id, so the rows of the same video go first and the new row
     * takes their place.
     */
    @Transaction
    public void replace(HistoryMode history) {
        deleteModes(loadByVideoId(history.getVideoId()));
        insert(history);
    }

    @Query("UPDATE history_mode SET is_favorite = :isFavorite WHERE video_id= :videoId")
    public abstract void updateFavorite(boolean isFavorite, String videoId);

    @Query("UPDATE history_mode SET real_play_time = :realPlayTime WHERE video_id= :videoId")
    public abstract void updatePlayTime(long realPlayTime, String videoId);
}
