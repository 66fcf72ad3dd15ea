/*
 * Stores one mediaInfo text per uniqueId in fs_download_media_info. saveMediaInfo acts as an
 * upsert: it calls queryById, then either updates the existing row or inserts a new one. As with
 * the report DAO, the inner dao is null until init(Context) runs. Until then, writes are skipped
 * and queries return null, which queryById turns into a null result.
 */
package app.meltenia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.db.FSPlayDao;

import java.util.ArrayList;
import java.util.List;

public class MediaInfoDao extends FSPlayDao {
    public static MediaInfoDao instance;
    public MediaDbDao dao;
    public String tag = "FsDownloadMediaInfoDao";
    public static final String TABLE_MEDIA_INFO = "fs_download_media_info";

    public MediaInfoDao(SQLiteDatabase db) {
        super(db);
    }

    /**
     * The instance is created once, through the factory's FsDownloadMediaInfoDao branch, which
     * constructs this class.
     */
    public static MediaInfoDao getInstance() {
        if (instance == null) {
            synchronized (MediaInfoDao.class) {
                if (instance == null) {
                    instance = (MediaInfoDao) PlayDaoFactory.getInstance()
                            .createDao(FSPlayDao.Dao.FsDownloadMediaInfoDao);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first matching row. It returns null when the id is empty, when no row matches,
     * or when init has not run.
     */
    public MediaInfoEntity queryById(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) {
            return null;
        }
        String sql =
                String.format(
                        "select * from %s where uniqueId=%s;", TABLE_MEDIA_INFO, sqlStrValue(uniqueId));
        FSLogcat.d(tag, "queryById sql=" + sql);
        List<MediaInfoEntity> list = queryBySql(sql);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    // info is inserted as given, so it must already be an SQL literal
    public void updateMediaInfo(String info, String uniqueId) {
        // Only uniqueId is quoted here. If no row has that id, the update changes nothing.
        String sql =
                String.format(
                        "update %s set mediaInfo=%s where uniqueId=%s;",
                        TABLE_MEDIA_INFO, info, sqlStrValue(uniqueId));
        FSLogcat.d(tag, "update sql=" + sql);
        executeBySql(sql);
    }

    public void saveMediaInfo(MediaInfoEntity entity) {
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty(entity.getUniqueId())) {
            return;
        }
        // The update path quotes mediaInfo before passing it on, as updateMediaInfo requires. For
        // example, {"a":1} is passed as '{"a":1}'.
        if (queryById(entity.getUniqueId()) != null) {
            updateMediaInfo(sqlStrValue(entity.getMediaInfo()), entity.getUniqueId());
            return;
        }
        // Reached only when no row has this uniqueId. Both values are quoted by the entity.
        String sql =
                String.format(
                        "insert into %s(%s) values(%s);",
                        TABLE_MEDIA_INFO, entity.getColumnNames(), entity.getValuesSql());
        FSLogcat.d("insert sql=" + sql);
        executeBySql(sql);
    }

    /**
     * A null or empty id does nothing. Every row carrying that uniqueId is removed.
     */
    public void delete(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) {
            return;
        }
        String sql =
                String.format(
                        "delete from %s where uniqueId=%s;", TABLE_MEDIA_INFO, sqlStrValue(uniqueId));
        FSLogcat.d(tag, "delete sql=" + sql);
        executeBySql(sql);
    }

    /**
     * Exceptions are printed and not rethrown, so a failed statement looks the same to callers as
     * a successful one.
     */
    public final void executeBySql(String sql) {
        if (dao == null) {
            FSLogcat.d(tag, "executeBySql fsDao is null");
            return;
        }
        try {
            FSLogcat.d(tag, "executeBySql sql=" + sql);
            dao.execute(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This builds its own MelteNiaHelper, and only on the first call.
     */
    public void init(Context context) {
        if (dao == null) {
            MelteNiaHelper dbHelper = new MelteNiaHelper(context);
            dao = new MediaDbDao(dbHelper.getWritableDatabase());
        }
    }

    /**
     * Only positions 1 and 2 are read, which are uniqueId and mediaInfo in the table order from
     * MelteNiaHelper; the _id column at position 0 is skipped. If an exception occurs partway, the
     * rows read so far are returned.
     */
    public final List<MediaInfoEntity> queryBySql(String sql) {
        List<MediaInfoEntity> list = null;
        if (dao == null) {
            FSLogcat.d(tag, "executeBySql fsDao is null");
            return list;
        }
        list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dao.query(sql);
            while (cursor.moveToNext()) {
                MediaInfoEntity record = new MediaInfoEntity();
                record.setUniqueId(cursor.getString(1));
                record.setMediaInfo(cursor.getString(2));
                list.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    // quotes a value as an SQL string literal, doubling embedded quotes
    public final String sqlStrValue(String sqlValue) {
        return String.format("'%s'", TextUtils.isEmpty(sqlValue) ? "" : sqlValue.replace("'", "''"));
    }

    /**
     * Non-static inner subclass that carries out the execute and query calls for this DAO.
     */
    public class MediaDbDao extends FSPlayDao {

        public MediaDbDao(SQLiteDatabase db) {
            super(db);
        }
    }
}
