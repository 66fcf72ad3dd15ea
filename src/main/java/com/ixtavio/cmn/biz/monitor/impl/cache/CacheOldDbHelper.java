/*
 * Wraps the older monitor cache database, whose single table holds id, monitorUrl and createTime
 * rows. Its rows can be read in time-bounded batches, deleted one by one, and finally wiped and
 * closed. One shared instance holds a lazily opened writable connection from getDatabase. Queries
 * take the read side of a static read-write lock, and single-row deletes take the write side. Each
 * row comes back as an OldCacheEntry built by readEntry.
 */
package com.ixtavio.cmn.biz.monitor.impl.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CacheOldDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "CacheOldDBHelper";

    private static final String DB_NAME = "monitor_cache.db";

    private static volatile CacheOldDbHelper instance;

    private SQLiteDatabase database;
    /**
     * Static, so it is shared by every caller: queryBetween holds the read lock and deleteEntry
     * holds the write lock.
     */
    private static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Table and column names used by onCreate and the statements below; they must match the names
     * in existing database files.
     */
    private class OldCacheTable {
        private static final String TABLE_NAME = "monitor_cache";
        private static final String COLUMN_ENTRY_ID = "id";
        private static final String COLUMN_URL = "monitorUrl";
        private static final String COLUMN_CREATE_TIME = "createTime";
    }

    /**
     * Fixed snapshot of one row. entryId holds the integer id read as a string, which deleteEntry
     * binds back into its where clause.
     */
    public class OldCacheEntry {

        public final String entryId;
        public final String url;
        public final long createTime;

        public OldCacheEntry(String entryId, String url, long createTime) {
            this.entryId = entryId;
            this.url = url;
            this.createTime = createTime;
        }
    }

    /**
     * bean Factory with singleton pattern
     *
     * @param context
     * @return db instance
     */
    public static CacheOldDbHelper getInstance(Context context) {
        // Only the first call's context is used; later arguments are ignored.
        if (instance == null) {
            synchronized (CacheOldDbHelper.class) {
                if (instance == null) {
                    instance = new CacheOldDbHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数
     *
     * @param context 上下文句柄
     */
    private CacheOldDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Clearing the field after closing makes the next getDatabase open a fresh connection; a null
     * or already closed database is left alone.
     */
    public void closeDatabase() {
        try {
            if (database != null && database.isOpen()) {
                database.close();
                database = null;
            }
        } catch (Throwable t) {
            LogTool.w(TAG, "closeDB", t);
        }
    }

    public void clearTable() {
        try {
            // Removes every row but keeps the table; if getDatabase returned null, the resulting
            // exception is caught and logged.
            getDatabase().execSQL("DELETE FROM " + OldCacheTable.TABLE_NAME);
            LogTool.i(TAG, "clearTable:" + OldCacheTable.TABLE_NAME);
        } catch (Throwable t) {
            LogTool.w(TAG, "clearTable", t);
        }
    }

    /**
     * Runs only when the database file is first created; if it fails, the table is missing and
     * later reads and deletes log their own errors.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            LogTool.i(TAG, "create table:" + OldCacheTable.TABLE_NAME);
            String sentence = "create table" + "\t" + OldCacheTable.TABLE_NAME + "\t" + "(" +
                    OldCacheTable.COLUMN_ENTRY_ID + "\t" + "integer primary key autoincrement," +
                    OldCacheTable.COLUMN_URL + "\t" + "text," +
                    OldCacheTable.COLUMN_CREATE_TIME + "\t" + "long" + ")";
            db.execSQL(sentence);
        } catch (Throwable e) {
            LogTool.e(TAG, "onCreate", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogTool.i(TAG, "onDowngrade db old version code=" + oldVersion + "\tnew version code=" + newVersion);
    }

    /**
     * Errors while closing are swallowed, so cleanup in a finally block cannot throw.
     */
    private void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Throwable t) {

        }
    }

    /**
     * get database instance
     *
     * @return database
     */
    public synchronized SQLiteDatabase getDatabase() {
        // Synchronized so callers share one connection; an open failure is logged and leaves null,
        // which callers receive.
        if (database == null || !database.isOpen()) {
            try {
                database = getWritableDatabase();
            } catch (Exception t) {
                LogTool.e(TAG, "getSQLiteDatabase: ", t);
            }
        }

        if (database == null) {
            LogTool.w(TAG, "getSQLiteDatabase: mSQLiteDatabase == null");
        }
        return database;
    }

    /*删除指定数据的缓存*/
    public void deleteEntry(OldCacheEntry oldCacheEntry) {
        // A null entry is skipped.
        if (oldCacheEntry == null) {
            return;
        }
        try {
            SQLiteDatabase db = getDatabase();
            String whereClause = OldCacheTable.COLUMN_ENTRY_ID + " = ? ";
            String[] whereArgs = {String.valueOf(oldCacheEntry.entryId)};
            // The write lock stops a delete from running while queryBetween holds the read lock;
            // the finally block releases it even if delete throws.
            lock.writeLock().lock();
            db.delete(OldCacheTable.TABLE_NAME, whereClause, whereArgs);
            LogTool.d(TAG, "delete monitorEntity data from db!");
        } catch (Throwable ex) {
            LogTool.e(TAG, "delete monitorEntity failed", ex);
        } finally {
            lock.writeLock().unlock();
        }
    }

    //查询对应时间段的监测信息列表
    public List<OldCacheEntry> queryBetween(long start, long end, int limit) {
        // Created up front, so callers get an empty list rather than null when there are no rows
        // or the query fails.
        List<OldCacheEntry> list = new LinkedList<OldCacheEntry>();
        Cursor cursor = null;
        try {
            lock.readLock().lock();
            // Both time bounds are inclusive and the limit is bound as a parameter; with no order
            // by clause, SQLite decides which rows fill the limit.
            String sql = "select *" + "\t" + "from" + "\t" + OldCacheTable.TABLE_NAME + "\t" +
                    "where" + "\t" + OldCacheTable.COLUMN_CREATE_TIME + "\t" + ">=?\tand" + "\t" +
                    OldCacheTable.COLUMN_CREATE_TIME + "\t" + "<=?\tlimit ?;";
            SQLiteDatabase database = getDatabase();
            cursor = database.rawQuery(sql, new String[]{String.valueOf(start), String.valueOf(end), String.valueOf(limit)});
            // Checking getCount and moveToFirst keeps the do-while from reading an empty cursor.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    list.add(readEntry(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            LogTool.e(TAG, "queryMonitorBetween", e);
        } finally {
            lock.readLock().unlock();
            closeCursor(cursor);
        }
        return list;
    }

    private OldCacheEntry readEntry(Cursor cursor) {
        // Columns are looked up by name on the current row, so the column order from select * does
        // not matter.
        String entryIds = cursor.getString(cursor.getColumnIndex(OldCacheTable.COLUMN_ENTRY_ID));
        String url = cursor.getString(cursor.getColumnIndex(OldCacheTable.COLUMN_URL));
        long createTime = cursor.getLong(cursor.getColumnIndex(OldCacheTable.COLUMN_CREATE_TIME));
        return new OldCacheEntry(entryIds, url, createTime);
    }


}
