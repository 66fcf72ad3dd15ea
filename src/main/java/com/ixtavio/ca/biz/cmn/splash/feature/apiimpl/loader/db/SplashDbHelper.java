/*
 * Opens and caches one process-wide writable SQLite database holding a single splash cache table,
 * whose schema is built from the column-name constants declared below. getDatabase builds the
 * helper on demand, and the platform's open call runs onCreate when the database file is new,
 * which creates the table inside a transaction. Version changes only log, so the schema never
 * migrates. Columns republishes the package-private column names for callers.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtavio.cmn.an.logan.LogTool;

public final class SplashDbHelper extends SQLiteOpenHelper {


    /**
     * Raising this makes the platform call onUpgrade, which only logs, so the existing table is
     * left as it is.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "ca_cmn_splash.db";

    /**
     * Shared across calls and guarded by the synchronized getDatabase; it is replaced whenever it
     * is null or has been closed.
     */
    private static SQLiteDatabase database;

    private SplashDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Failures while opening are logged and swallowed, so the caller gets the previous value: null
     * on a first failure, or the closed handle. SplashDbUtils uses the result without a null check
     * and relies on its own catch blocks.
     */
    public static synchronized SQLiteDatabase getDatabase(Context context) {
        if (database == null || !database.isOpen()) {
            try {
                database = new SplashDbHelper(context).getWritableDatabase();
            } catch (SQLiteException e) {
                LogTool.e("SQLiteOpenHelper", "getInstance SQLiteException", e);
            } catch (Exception e) {
                LogTool.e("SQLiteOpenHelper", "getInstance Exception", e);
            }
        }
        return database;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        try {
            LogTool.d("SQLiteOpenHelper", "create table:");
            createTable(db);
        } catch (Exception e) {
            LogTool.i("SQLiteOpenHelper", e.getMessage());
        }
    }

    /**
     * Overriding this replaces SQLiteOpenHelper's default, which throws when the stored version is
     * higher, with a log entry, and leaves the data untouched.
     */
    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion,
                            final int newVersion) {
        LogTool.i("SQLiteOpenHelper",
                "onDowngrade db old version code=" + oldVersion + "\tnew version code=" + newVersion);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db,
                          final int oldVersion, final int newVersion) {
        LogTool.i("SQLiteOpenHelper",
                "upgrade db old version code=" + oldVersion + "\tnew version code=" + newVersion);
    }

    /**
     * If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the table
     * creation back. The error is only logged, so onCreate still completes.
     */
    private void createTable(SQLiteDatabase sqLiteDatabase) {
        if (null != sqLiteDatabase) {
            sqLiteDatabase.beginTransaction();
            try {
                LogTool.d("SQLiteOpenHelper", CREATE_TABLE_SQL_CA_SPLASH_ENTITY);
                sqLiteDatabase.execSQL(CREATE_TABLE_SQL_CA_SPLASH_ENTITY);
                sqLiteDatabase.setTransactionSuccessful();
                LogTool.w("SQLiteOpenHelper", "setTransactionSuccessful");
            } catch (Exception e) {
                LogTool.i("SQLiteOpenHelper", e.getMessage(), e);
            } finally {
                sqLiteDatabase.endTransaction();
            }
        }
    }



    public static final String TABLE_NAME = "t_ca_splash_cache";

    public static final String CREATE_TABLE_SQL_CA_SPLASH_ENTITY = "create table" + "\t" + TABLE_NAME + "\t(" +
            BaseColumns.ID + "\t" + "integer primary key autoincrement," +
            BaseColumns.AD_ID + "\t" + "integer," +
            BaseColumns.AD_BINARY + "\t" + "text," +
            BaseColumns.UPDATE_TIME + "\t" + "integer," +
            BaseColumns.END_TIME + "\t" + "integer," +
            BaseColumns.BEGIN_TIME + "\t" + "integer);";

    interface BaseColumns {

        public static final String ID = "ID";

        public static final String UPDATE_TIME = "UPDATE_TIME";

        public static final String BEGIN_TIME = "BEGIN_TIME";

        public static final String END_TIME = "END_TIME";

        public static final String AD_ID = "AD_ID";

        public static final String AD_BINARY = "AD_BINARY";

    }


    /**
     * BaseColumns has package access, so this public class lets outside code read the same names
     * as Columns.ID and so on.
     */
    public static final class Columns implements BaseColumns {
        private Columns() {
        }
    }
}
