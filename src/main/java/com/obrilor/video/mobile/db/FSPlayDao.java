package com.obrilor.video.mobile.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the SDK's table accessors: holds the open database and runs statements and queries on
 * it. Values go in as bind arguments.
 */
public class FSPlayDao {

    /** The accessors a dao factory can create. */
    public enum Dao {
        FSVideoDownloadDao,
        FSDataReportDao,
        FsDownloadMediaInfoDao
    }

    protected SQLiteDatabase database;

    public FSPlayDao(SQLiteDatabase db) {
        this.database = db;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }

    public void execute(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    /** Runs a query; the caller closes the cursor. */
    public Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }

    /** Runs a query with bind arguments; the caller closes the cursor. */
    public Cursor query(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }
}
