/*
 * Declares Room queries on the h5_offline_record table keyed by productCode and appId, plus two
 * transactional composite operations built on them. Both applyUpdate and replaceRecords start with
 * refreshRecords, which reads the matching rows, passes them to OfflineCacheManager.removeRecords
 * and then deletes them from the table. After that, applyUpdate deletes a directory path and calls
 * PreloadUtils.updateState, while replaceRecords inserts the new rows. OfflineRecordDaoImpl
 * supplies the abstract query bodies and the transaction wrapping.
 */
package offline.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import app.preload2.OfflineCacheManager;
import com.renvivel.mgutil.FileUtils2;

import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;
import com.heytap.webpro.preload.res.utils.PreloadUtils;

import java.util.List;

@Dao
public abstract class OfflineRecordDao {

    /**
     * Conflicting rows are replaced, so re-inserting a record that clashes on a unique key
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertRecords(List<H5OfflineRecord> records);

    /**
     * Returns at most one row, or null when none match.
     */
    @Query("SELECT * FROM h5_offline_record WHERE productCode = :productCode and appId = :appId limit 1")
    public abstract H5OfflineRecord findRecord(String productCode, double appId);

    @Query("SELECT * FROM h5_offline_record WHERE productCode = :productCode")
    public abstract List<H5OfflineRecord> findByProduct(String productCode);

    @Query("SELECT * FROM h5_offline_record WHERE productCode = :productCode and appId = :appId")
    public abstract List<H5OfflineRecord> findAllByProductAndApp(String productCode, double appId);

    @Query("DELETE FROM h5_offline_record WHERE productCode = :productCode")
    public abstract void deleteByProduct(String productCode);

    @Query("DELETE FROM h5_offline_record WHERE productCode = :productCode and appId = :appId")
    public abstract void deleteByProductAndApp(String productCode, double appId);

    /**
     * 先查找数据库记录
     * 删除 cache 应用
     * 删除记录
     * 删除文件
     */
    @Transaction
    public void applyUpdate(String productCode, int appId) {
        // Existing rows are handed to the cache manager and deleted before the files go. The file
        // deletion and the updateState call are not database work, so a rollback does not restore
        // them.
        refreshRecords(productCode, appId);

        // The int appId is appended as decimal text, so appId 12 gives the root path followed by
        // "12".
        String path = PreloadUtils.getRootPath() + appId;
        FileUtils2.deleteFile(path);

        PreloadUtils.updateState(productCode, appId);
    }

    @Transaction
    public void replaceRecords(String productCode, int appId, List<H5OfflineRecord> records) {
        // Old rows for this product and app are cleared first, so the inserted list fully replaces
        // them within one transaction.
        refreshRecords(productCode, appId);
        insertRecords(records);
    }

    private void refreshRecords(String productCode, int appId) {
        // The int appId widens to double to match the double parameter of the query, e.g. 7
        // becomes 7.0.
        List<H5OfflineRecord> records = findAllByProductAndApp(productCode, appId);
        // With no matching rows, the cache manager is not called and no delete runs.
        if (records == null || records.isEmpty()) {
            return;
        }
        OfflineCacheManager.getInstance().removeRecords(productCode, records);
        deleteByProductAndApp(productCode, appId);
    }
}
