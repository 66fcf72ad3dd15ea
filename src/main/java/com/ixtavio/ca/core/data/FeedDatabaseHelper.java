/*
 * Opens one shared SQLite database that holds an ad table and a download index table, and provides
 * a read/write lock for callers to coordinate access. Schema creation, upgrade and downgrade are
 * forwarded to both tables, ad table first. getDatabase opens the writable database lazily and
 * reopens it if it was closed.
 */
package com.ixtavio.ca.core.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The type Feed database helper.
 */
public class FeedDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built helper
     * to other threads.
     */
    private static volatile FeedDatabaseHelper instance;
    private final FeedAdDatabase adTable;
    private final DownloadDatabase indexTable;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private SQLiteDatabase database;

    private FeedDatabaseHelper(Context context) {
        // Gives the database file name and schema version 4; when the version on disk differs,
        // onUpgrade or onDowngrade runs for both tables.
        super(context, "opos_feed_v2.db", null, 4);
        this.adTable = new FeedAdDatabase(context, this);
        this.indexTable = new DownloadDatabase(context, this);
    }

    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    public static FeedDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FeedDatabaseHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    instance = new FeedDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Gets sqLite database.
     *
     * @return the sqLite database
     */
    @Nullable
    public synchronized SQLiteDatabase getDatabase() {
        // Synchronized so that concurrent callers share one opened instance; returns null when
        // opening fails before any database has been obtained.
        if (database == null || !database.isOpen()) {
            try {
                database = this.getWritableDatabase();
            } catch (Exception e) {
                LogTool.e("DatabaseHelper", "getSQLiteDatabase: ", e);
            }
        }
        if (database == null) {
            LogTool.w("DatabaseHelper", "getSQLiteDatabase: mSQLiteDatabase == null");
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        adTable.onDatabaseCreate(db);
        indexTable.onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        adTable.onDatabaseDowngrade(db, oldVersion, newVersion);
        indexTable.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        adTable.onDatabaseUpgrade(db, oldVersion, newVersion);
        indexTable.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Gets download table.
     *
     * @return the download table
     */
    public DownloadDatabase getIndexTable() {
        return indexTable;
    }

    /**
     * Get ad table ad database.
     *
     * @return the ad database
     */
    public FeedAdDatabase getAdTable() {
        return adTable;
    }

    /**
     * 开启读锁
     * <p>
     * 可重入锁实现类
     */
    public void lockRead() {
        // Many readers may hold the read lock at once, while the write lock is exclusive. This
        // lock is separate from SQLite's own locking. Each lock call must be paired with its
        // unlock on the same thread, because unlocking a lock that is not held throws
        // IllegalMonitorStateException.
        lock.readLock().lock();
    }

    /**
     * 关闭读锁
     */
    public void unlockRead() {
        lock.readLock().unlock();
    }

    /**
     * 开启写锁
     */
    public void lockWrite() {
        lock.writeLock().lock();
    }

    /**
     * 关闭写锁
     */
    public void unlockWrite() {
        lock.writeLock().unlock();
    }
}
