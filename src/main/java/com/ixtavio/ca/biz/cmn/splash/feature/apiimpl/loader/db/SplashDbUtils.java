/*
 * Reads and writes cached splash ad rows in the table defined by SplashDbHelper, converting
 * between CacheAdEntity objects and ContentValues or cursor rows. Every public method fetches the
 * shared database from SplashDbHelper and takes a class-wide read-write lock around the database
 * call. Each catches exceptions, so failures surface as false, null, 0 or -1 instead of being
 * thrown. Time filters compare BEGIN_TIME and END_TIME against System.currentTimeMillis, so stored
 * times are expected in epoch milliseconds. Queries release their cursors in finally blocks
 * through closeCursor.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db.SplashDbHelper.BaseColumns;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db.SplashDbHelper.Columns;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SplashDbUtils {

    /**
     * Static, so all callers in the process share it. Writes take the write lock and most queries
     * take the read lock, though the count query takes the write lock.
     */
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Returns true only when insert reports a row id other than -1, which is what
     * SQLiteDatabase.insert returns on failure.
     */
    public static boolean insertStatItemEntity(Context context, CacheAdEntity entity) {
        boolean isInsert = false;
        if ((null != context) && (null != entity)) {
            ContentValues values = toContentValues(entity);
            try {
                SQLiteDatabase db = SplashDbHelper.getDatabase(context);
                try {
                    lock.writeLock().lock();
                    long rowId = db.insert(SplashDbHelper.TABLE_NAME, null, values);
                    if (-1 != rowId) {
                        isInsert = true;
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            } catch (Exception e) {
                LogTool.e("SplashDBUtils", "insertStatItemEntity", e);
            }
        }
        return isInsert;
    }

    /**
     * ID is left out, so every insert gets a fresh autoincrement key and repeated inserts of the
     * same ad are stored as separate rows.
     */
    private static ContentValues toContentValues(CacheAdEntity entity) {
        ContentValues values = new ContentValues();
        values.put(SplashDbHelper.Columns.AD_ID, entity.adId);
        values.put(SplashDbHelper.Columns.AD_BINARY, entity.adBinary);
        values.put(SplashDbHelper.Columns.END_TIME, entity.endTime);
        values.put(SplashDbHelper.Columns.BEGIN_TIME, entity.beginTime);
        values.put(SplashDbHelper.Columns.UPDATE_TIME , entity.updateTime);
        return values;
    }

    /**
     * Matches the row by entity.id, bound as a string, and writes the current clock into
     * UPDATE_TIME rather than entity.updateTime. Returns true whenever execSQL does not throw,
     * even if no row has that id.
     */
    public static boolean updateStatItemEntity(Context context, CacheAdEntity entity) {
        boolean isUpdate = false;
        if ((null != context) && (null != entity)) {
            String sql = "update " + SplashDbHelper.TABLE_NAME + " set " + BaseColumns.AD_ID + " = ?," + BaseColumns.AD_BINARY + " = ?," + BaseColumns.BEGIN_TIME + " = ?," + BaseColumns.END_TIME + " = ?," + BaseColumns.UPDATE_TIME + " = ? where " + BaseColumns.ID + " = ? ";
            Object[] bindArgs = new Object[] { entity.adId, entity.adBinary, entity.beginTime, entity.endTime, System.currentTimeMillis(), String.valueOf(entity.id) };
            try {
                SQLiteDatabase db = SplashDbHelper.getDatabase(context);
                try {
                    lock.writeLock().lock();
                    db.execSQL(sql, bindArgs);
                    isUpdate = true;
                } finally {
                    lock.writeLock().unlock();
                }
            } catch (Exception e) {
                LogTool.e("SplashDBUtils", "updateStatItemEntity", e);
            }
        }
        return isUpdate;
    }

    /**
     * Returns the row count, or 0 when opening, querying or reading fails.
     */
    public static Integer queryAllStatItemEntityCount(Context context) {

        Cursor cursor = null;
        try {
            SQLiteDatabase db = SplashDbHelper.getDatabase(context);
            lock.writeLock().lock();
            cursor = db.rawQuery("select count(*) from t_ca_splash_cache", null);
            cursor.moveToFirst();
            return cursor.getInt(0);
        } catch (Exception e) {
            LogTool.w("SplashDBUtils", "queryAllStatItemEntityCount", e);
        } finally {
            // Guarded because an exception before lock() would otherwise make unlock throw
            // IllegalMonitorStateException and hide the original error.
            if (lock.isWriteLockedByCurrentThread()) {
                lock.writeLock().unlock();
            }
            closeCursor(cursor);
        }
        return 0;
    }

    /**
     * Finds a row by exact match on all three values, which are bound as strings, and returns the
     * first row in cursor order. Returns null when none matches or context is null. Unlike
     * queryStatItemEntity, it does not check the current time.
     */
    public static CacheAdEntity queryPreloadEntity(Context context, String adId, String beginTime, String endTime) {
        CacheAdEntity entity = null;
        if (null != context) {
            Cursor cursor = null;
            String[] bindArgs = new String[]{adId, beginTime, endTime};
            try {
                SQLiteDatabase db = SplashDbHelper.getDatabase(context);
                try {
                    lock.readLock().lock();
                    cursor = db.rawQuery("select * from t_ca_splash_cache where AD_ID = ?  AND BEGIN_TIME = ? AND END_TIME = ?", bindArgs);
                } finally {
                    lock.readLock().unlock();
                }
                if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    entity = toStatItemEntity(cursor);
                }
            } catch (Exception e) {
                LogTool.e("SplashDBUtils", "queryAllPreloadAdById", e);
            } finally {
                closeCursor(cursor);
            }
        }
        return entity;
    }

    /**
     * Returns the active row for adId: among rows whose window holds now, the one with the newest
     * UPDATE_TIME. A null adId returns null without querying.
     */
    public static CacheAdEntity queryStatItemEntity(Context context, String adId) {
        CacheAdEntity entity = null;
        if ((null != context) && (null != adId)) {
            Cursor cursor = null;
            // Now is read twice while building the string and written into the SQL as literals;
            // only adId is bound. Example: with now at 1500, a row with BEGIN_TIME 1000 and
            // END_TIME 2000 matches, and one with END_TIME 1400 does not.
            String sql = "select * from " + SplashDbHelper.TABLE_NAME + " where " + BaseColumns.AD_ID + " = ?  AND " + BaseColumns.BEGIN_TIME + " <= " + System.currentTimeMillis() + " AND " + BaseColumns.END_TIME + ">=" + System.currentTimeMillis() + " order by " + Columns.UPDATE_TIME + " desc";
            String[] selectionArgs = new String[] { adId };
            try {
                SQLiteDatabase db = SplashDbHelper.getDatabase(context);
                try {
                    lock.readLock().lock();
                    cursor = db.rawQuery(sql, selectionArgs);
                } finally {
                    lock.readLock().unlock();
                }
                if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    entity = toStatItemEntity(cursor);
                }
            } catch (Exception e) {
                LogTool.e("SplashDBUtils", "queryStatItemEntity", e);
            } finally {
                closeCursor(cursor);
            }
        }
        return entity;
    }

    /**
     * Returns each distinct AD_ID as an int, or null rather than an empty list when the table is
     * empty or the query fails.
     */
    public static ArrayList<Integer> queryAllAdIds(Context context) {
        ArrayList<Integer> adIds = null;
        if (null != context) {
            Cursor cursor = null;
            String sql = "select distinct AD_ID from t_ca_splash_cache";
            try {
                SQLiteDatabase db = SplashDbHelper.getDatabase(context);
                try {
                    lock.readLock().lock();
                    cursor = db.rawQuery(sql, null);
                } finally {
                    lock.readLock().unlock();
                }
                if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    adIds = new ArrayList<>();
                    do {
                        int index = cursor.getColumnIndex(SplashDbHelper.Columns.AD_ID);
                        int adId = cursor.getInt(index);
                        adIds.add(adId);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                LogTool.e("SplashDBUtils", "queryAllStatItemEntity", e);
            } finally {
                closeCursor(cursor);
            }
        }
        return adIds;
    }

    // Ad ids whose validity window contains the current time shifted by the given offset.
    public static ArrayList<Integer> queryValidAdIds(Context context, long offset) {
        ArrayList<Integer> validUrls = null;
        if (null != context) {
            Cursor cursor = null;
            // Example: offset 3600000 checks whether each window contains the moment one hour from
            // now, and a negative offset looks back. The result is null rather than empty when no
            // row matches.
            long currentTime = System.currentTimeMillis() + offset;
            String sql = "select distinct AD_ID from t_ca_splash_cache where " + BaseColumns.BEGIN_TIME + " <= " + currentTime + " AND " + BaseColumns.END_TIME + ">=" + currentTime;
            try {
                SQLiteDatabase db = SplashDbHelper.getDatabase(context);
                try {
                    lock.readLock().lock();
                    cursor = db.rawQuery(sql, null);
                } finally {
                    lock.readLock().unlock();
                }
                if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    validUrls = new ArrayList<>();
                    do {
                        int index = cursor.getColumnIndex(SplashDbHelper.Columns.AD_ID);
                        int adId = cursor.getInt(index);
                        validUrls.add(Integer.valueOf(adId));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                LogTool.e("SplashDBUtils", "queryAllStatItemEntity", e);
            } finally {
                closeCursor(cursor);
            }
        }
        return validUrls;
    }

    /**
     * Removes rows whose END_TIME is earlier than now, so a row ending exactly now is kept.
     * Returns the number removed, or -1 when the delete call throws, including when no database
     * could be opened.
     */
    public static int deleteExpiredByEventTime(Context context) {
        int delete = 0;
        String whereClause = BaseColumns.END_TIME + " < " + System.currentTimeMillis();
        try {
            SQLiteDatabase db = SplashDbHelper.getDatabase(context);
            try {
                lock.writeLock().lock();
                delete = db.delete(SplashDbHelper.TABLE_NAME,whereClause, null);
            } catch (Exception e) {
                LogTool.w("SplashDBUtils", "deleteStatItemEntityByEventTime", e);
                delete = -1;
            } finally {
                lock.writeLock().unlock();
            }
        } catch (Exception e) {
            LogTool.e("SplashDBUtils", "DeleteStatItemEntityByEventTime", e);
        }
        LogTool.d("SplashDBUtils", "deleteStatItemEntityByEventTime result " + delete);
        return delete;
    }

    // Deletes, one by one, the rows with the latest begin times, at most limit of them.
    public static void deleteExceedLimitByBeginTime(Context context, int limit) {
        // limit is bound as a string, and SQLite converts it to the LIMIT count. Example: with
        // limit 2 and begin times 10, 30 and 20, the rows with 30 and 20 are deleted.
        String subSql = "SELECT " + BaseColumns.ID + " " + "FROM " + SplashDbHelper.TABLE_NAME + " " + "ORDER BY " + BaseColumns.BEGIN_TIME + " DESC LIMIT ? ";
        String[] bindArgs = new String[] { String.valueOf(limit)};
        try {
            SQLiteDatabase db = SplashDbHelper.getDatabase(context);
            Cursor cursor = null;
            try {
                lock.writeLock().lock();
                cursor = db.rawQuery(subSql,bindArgs);
                if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        int index = cursor.getColumnIndex(BaseColumns.ID);
                        int adId = cursor.getInt(index);
                        // Each id is deleted in its own statement while the cursor is still open,
                        // all under the write lock, so no other writer in this class can
                        // interleave.
                        db.delete(SplashDbHelper.TABLE_NAME, BaseColumns.ID + " = " + adId, null);
                    } while(cursor.moveToNext());
                }
            } catch (Exception e) {
                LogTool.w("SplashDBUtils", "deleteExeceedLimitByBeginTime", e);
            } finally {
                if (cursor != null) {
                    closeCursor(cursor);
                }
                lock.writeLock().unlock();
            }

        } catch (Exception e) {
            LogTool.e("SplashDBUtils", "deleteExeceedLimitByBeginTime", e);
        }
    }

    /**
     * ID, AD_ID and AD_BINARY use getColumnIndex, while the three time columns use
     * getColumnIndexOrThrow. A missing time column therefore raises IllegalArgumentException,
     * which the calling query catches and turns into a null result.
     */
    private static CacheAdEntity toStatItemEntity(Cursor cursor) {
        CacheAdEntity entity = new CacheAdEntity();
        entity.id = cursor.getLong(cursor.getColumnIndex(SplashDbHelper.Columns.ID));
        entity.adId = cursor.getLong(cursor.getColumnIndex(SplashDbHelper.Columns.AD_ID));
        entity.adBinary = cursor.getString(cursor.getColumnIndex(SplashDbHelper.Columns.AD_BINARY));
        entity.endTime = cursor.getLong(cursor.getColumnIndexOrThrow(SplashDbHelper.Columns.END_TIME));
        entity.beginTime = cursor.getLong(cursor.getColumnIndexOrThrow(SplashDbHelper.Columns.BEGIN_TIME));
        entity.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow(SplashDbHelper.Columns.UPDATE_TIME));
        return entity;
    }

    /**
     * Accepts null and already-closed cursors, so finally blocks can call it unconditionally.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

}
