/*
 * Persists MonitorEntity rows in the monitor_cache table of the database from CacheDbHelperV2. It
 * offers insert, update and delete by id, pruning of expired rows, a count, and a random pick of
 * rows due for retry. It is a singleton that holds the context of its first getInstance call, and
 * a static read-write lock makes writes exclusive while letting the count and the random query run
 * together. Only url, validTime, nextRetryTime, retryCount and needCheckCode are written, and
 * reads add the id, so other entity fields do not survive a round trip. Database errors are logged
 * and swallowed.
 */
package com.ixtavio.cmn.biz.monitor.impl.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 对数据库的封装
 */
public class CacheDbManager {
    private static final String TAG = "CacheDBManager";

    private Context context;
    private static volatile CacheDbManager instance = null;
    private static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private CacheDbManager(Context context) {
        this.context = context;
    }

    /**
     * The context is fixed by the first call and later contexts are ignored; a null first context
     * leaves every method that checks it returning early for the life of the process.
     */
    public static CacheDbManager getInstance(Context context) {
        if (null == instance) {
            synchronized (CacheDbManager.class) {
                if (null == instance) {
                    instance = new CacheDbManager(context);
                }
            }
        }
        return instance;
    }

    private ContentValues toContentValues(MonitorEntity monitorEntity) {
        ContentValues values = new ContentValues();
        values.put("url", monitorEntity.getUrl());
        values.put("validTime", monitorEntity.getValidTime());
        values.put("nextRetryTime", monitorEntity.getNextRetryTime());
        values.put("retryCount", monitorEntity.getRetryCount());
        // Booleans are stored as 1 or 0; fromCursor maps only 1 back to true.
        values.put("needCheckCode", monitorEntity.isNeedCheckCode() ? 1 : 0);
        return values;
    }

    public void deleteEntity(MonitorEntity monitorEntity) {
        if (null == context || null == monitorEntity) {
            return;
        }
        try {
            SQLiteDatabase db = CacheDbHelperV2.getInstance(context).getDatabase();
            String selection = "id = ? ";
            // Rows are matched on the id column alone; other fields are ignored.
            String selectionArgs[] = {String.valueOf(monitorEntity.getId())};
            lock.writeLock().lock();
            db.delete("monitor_cache", selection, selectionArgs);
            LogTool.d(TAG, "delete monitorEntity data from db!");
        } catch (Throwable t) {
            LogTool.e(TAG, "delete monitorEntity failed", t);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void updateEntity(MonitorEntity monitorEntity) {
        if (null == context || null == monitorEntity) {
            return;
        }
        try {
            SQLiteDatabase db = CacheDbHelperV2.getInstance(context).getDatabase();
            String whereClause = "id = ? ";
            String[] whereArgs = {String.valueOf(monitorEntity.getId())};
            ContentValues values = toContentValues(monitorEntity);
            lock.writeLock().lock();
            // All five stored columns are overwritten from the entity.
            db.update("monitor_cache", values, whereClause, whereArgs);
        } catch (Throwable t) {
            LogTool.e(TAG, "update monitorEntity failed", t);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void insertEntity(MonitorEntity monitorEntity) {
        if (null == context || null == monitorEntity) {
            return;
        }
        try {
            ContentValues values = toContentValues(monitorEntity);
            SQLiteDatabase db = CacheDbHelperV2.getInstance(context).getDatabase();
            lock.writeLock().lock();
            db.insert("monitor_cache", null, values);
            LogTool.d(TAG, "addMonitor to db!");
        } catch (Throwable t) {
            LogTool.e(TAG, "addMonitor failed", t);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void deleteExpired() {
        if (null == context) {
            return;
        }
        try {
            SQLiteDatabase db = CacheDbHelperV2.getInstance(context).getDatabase();
            // Rows must be strictly older than now: a row whose validTime equals the current time
            // survives here and still passes the validTime >= now test in queryRandomList.
            String whereClause = "validTime < " + System.currentTimeMillis();
            lock.writeLock().lock();
            int count = db.delete("monitor_cache", whereClause, null);
            LogTool.i(TAG, "delete expired data from db num:" + count);
        } catch (Throwable e) {
            LogTool.e(TAG, "delete expired failed", e);
        } finally {
            lock.writeLock().unlock();
        }
    }


    /**
     * Each element is inserted in its own call with its own lock; a failed insert is logged and
     * the loop goes on, and insertEntity skips null elements.
     */
    public void insertAll(List<MonitorEntity> list) {
        if (null == list) {
            return;
        }
        for (MonitorEntity monitor : list) {
            insertEntity(monitor);
        }

    }

    private void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Throwable t) {
            //ignore
        }
    }


    public int countEntities() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = CacheDbHelperV2.getInstance(context).getDatabase();
            String sql = "select count(*) from monitor_cache";
            lock.readLock().lock();
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            // count(*) always yields one row, so column 0 is the total; any error returns 0.
            return cursor.getInt(0);
        } catch (Throwable throwable) {
            LogTool.w(TAG, "queryCount", throwable);
        } finally {
            lock.readLock().unlock();
            closeCursor(cursor);
        }
        return 0;
    }

    public List<MonitorEntity> queryRandomList(int limit) {
        if (null == context) {
            return null;
        }
        Cursor cursor = null;
        List<MonitorEntity> list = new ArrayList<MonitorEntity>();
        try {
            String timeNow = String.valueOf(System.currentTimeMillis());
            // 查询条件已到下次重试时间, 并且未超过有效期.
            String querySql = "select * from monitor_cache where nextRetryTime <= ? and validTime >= ? order by random() limit ?;";
            // The due check and the validity check use the same timestamp, and the limit is bound
            // as text because rawQuery takes string arguments. order by random() with the limit
            // returns at most that many rows; for example, limit 5 with 12 due rows gives 5 of
            // them in random order.
            String[] selectionArgs = {timeNow, timeNow, String.valueOf(limit)};


            SQLiteDatabase db = CacheDbHelperV2.getInstance(context).getDatabase();
            lock.readLock().lock();
            cursor = db.rawQuery(querySql, selectionArgs);

            // 读取满足条件的cache.
            if (cursor != null && cursor.getCount() > 0) {
                // No rows or an error yields an empty list; null is returned only for a null
                // context.
                if (cursor.moveToFirst()) {
                    list = new ArrayList<MonitorEntity>();
                    do {
                        list.add(fromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable e) {
            LogTool.e(TAG, "queryRandomMonitorList", e);
        } finally {
            lock.readLock().unlock();
            closeCursor(cursor);
        }
        return list;
    }

    private static MonitorEntity fromCursor(Cursor cursor) {
        MonitorEntity monitorEntity = new MonitorEntity();

        // Columns are looked up by name, so the table must contain all six.
        monitorEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
        monitorEntity.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        monitorEntity.setValidTime(cursor.getLong(cursor.getColumnIndex("validTime")));
        monitorEntity.setNextRetryTime(cursor.getLong(cursor.getColumnIndex("nextRetryTime")));
        monitorEntity.setRetryCount(cursor.getInt(cursor.getColumnIndex("retryCount")));
        monitorEntity.setNeedCheckCode(cursor.getInt(cursor.getColumnIndex("needCheckCode")) == 1);
        return monitorEntity;
    }
}
