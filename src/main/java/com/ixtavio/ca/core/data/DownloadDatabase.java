/*
 * Stores download tasks in one SQLite table whose rows are matched by a unique download key, using
 * the database and read/write locks supplied by FeedDatabaseHelper. onCreate and onUpgrade build
 * the table. addDownload inserts or refreshes a task, and updateDownload writes progress fields
 * taken from a DownloadInfo. Deletes and queries go through shared private helpers, and every
 * match on a key is built by buildDownloadKeyClause. Each insert, update and delete runs between
 * lockWrite and unlockWrite, and each query between lockRead and unlockRead, with exceptions from
 * these task methods logged instead of thrown.
 */
package com.ixtavio.ca.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载数据库存储
 */
public class DownloadDatabase {

    private static final String TAG = "DownloadDatabase";

    /**
     * One row per download task, with download_key declared NOT NULL UNIQUE so a key can appear at
     * most once.
     */
    private static final String TABLE_DOWNLOAD_DATA = "download_data";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_CREATE_TIME = "create_time";
    private static final String COLUMN_DOWNLOAD_KEY = "download_key";
    private static final String COLUMN_PACKAGE_NAME = "package_name";
    private static final String COLUMN_PROGRESS = "progress";
    private static final String COLUMN_STATE = "state";
    private static final String COLUMN_TOTAL_LENGTH = "total_length";
    private static final String COLUMN_REQUEST = "request";

    /**
     * Used only when reporting a row-reading failure through Stat in queryDownloads.
     */
    private final Context context;
    /**
     * Provides the database handle, which may be null, and the read/write locks around every data
     * access in this class.
     */
    private final FeedDatabaseHelper dbHelper;

    /**
     * 构造下载数据库
     *
     * @param context 一个上下文的对象
     * @param dbHelper 一个feedDb的dbHelper对象
     */
    public DownloadDatabase(Context context, FeedDatabaseHelper dbHelper) {
        this.context = context;
        this.dbHelper = dbHelper;
    }

    /**
     * 在数据库创建的时候会回调次方法，本方法主要在数据库中创建下载相关的表
     *
     * @param db 一个数据库的对象
     */
    public void onCreate(SQLiteDatabase db) {
        LogTool.i(TAG, "onDatabaseCreate: db = " + db);
        // IF NOT EXISTS lets this same statement also run from onUpgrade and its recovery path
        // without failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DOWNLOAD_DATA + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_CREATE_TIME + " INTEGER, "
                + COLUMN_DOWNLOAD_KEY + " TEXT NOT NULL UNIQUE, "
                + COLUMN_PACKAGE_NAME + " TEXT, "
                + COLUMN_PROGRESS + " REAL, "
                + COLUMN_STATE + " INTEGER, "
                + COLUMN_TOTAL_LENGTH + " INTEGER, "
                + COLUMN_REQUEST + " TEXT)");
    }

    /**
     * 在数据库升级的时候会回调次方法，本方法主要用于数据库表结构升级
     *
     * @param db 一个数据库的对象
     * @param oldVersion 要升级的版本号
     * @param newVersion 升级到新版本号
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogTool.i(TAG, "onDatabaseUpgrade: db = " + db + ", oldVersion = " + oldVersion
                + ", newVersion = " + newVersion);
        // The create, or the drop and re-create, happens inside one transaction that commits only
        // if setTransactionSuccessful was reached before endTransaction in the finally block.
        db.beginTransaction();
        try {
            // For example, upgrading from version 1 creates the table, while upgrading from
            // version 2 or later changes nothing here.
            if (oldVersion < 2) {
                // 旧版本低于 2 时创建下载表
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DOWNLOAD_DATA + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + COLUMN_CREATE_TIME + " INTEGER, "
                        + COLUMN_DOWNLOAD_KEY + " TEXT NOT NULL UNIQUE, "
                        + COLUMN_PACKAGE_NAME + " TEXT, "
                        + COLUMN_PROGRESS + " REAL, "
                        + COLUMN_STATE + " INTEGER, "
                        + COLUMN_TOTAL_LENGTH + " INTEGER, "
                        + COLUMN_REQUEST + " TEXT)");
            }

            // Reached only if the statements above did not throw; otherwise the catch block
            // decides whether the transaction commits.
            db.setTransactionSuccessful();
            LogTool.i(TAG, "onDatabaseUpgrade: success ");
        } catch (Exception e) {
            LogTool.w(TAG, "onDatabaseUpgrade: exception1 ", e);
            // 更新数据表失败的情况下，选择任务删除这个表，然后再重新创建下载的表
            try {
                // Recovery discards every stored download row and starts from an empty table with
                // the current schema, all in the same open transaction.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOWNLOAD_DATA);
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DOWNLOAD_DATA + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + COLUMN_CREATE_TIME + " INTEGER, "
                        + COLUMN_DOWNLOAD_KEY + " TEXT NOT NULL UNIQUE, "
                        + COLUMN_PACKAGE_NAME + " TEXT, "
                        + COLUMN_PROGRESS + " REAL, "
                        + COLUMN_STATE + " INTEGER, "
                        + COLUMN_TOTAL_LENGTH + " INTEGER, "
                        + COLUMN_REQUEST + " TEXT)");
                db.setTransactionSuccessful();
                LogTool.i(TAG, "onDatabaseUpgrade deal update exception success");
            } catch (Exception e1) {
                // If recovery also fails, setTransactionSuccessful was never called, so
                // endTransaction rolls the transaction back.
                LogTool.w(TAG, "onDatabaseUpgrade: exception2 ", e1);
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 在数据库降级的时候会回调次方法，本方法只记录日志
     *
     * @param db 一个数据库的对象
     * @param oldVersion 要降级的版本号
     * @param newVersion 降级到其他版本号
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogTool.i(TAG, "onDatabaseDowngrade: db = " + db + ", oldVersion = " + oldVersion
                + ", newVersion = " + newVersion);
    }

    /**
     * 新增一个下载任务
     *
     * @param request 一个下载请求对象
     * @param isPause 为 true 时状态写入 8，否则写入 1
     */
    public void addDownload(AppDownloader.Request request, boolean isPause) {
        LogTool.d(TAG, "addDownload: request = " + request);
        if (request == null) {
            return;
        }
        String downloadKey = request.getDownloadKey();
        if (TextUtils.isEmpty(downloadKey)) {
            return;
        }
        // The update path keeps a row's existing create_time, progress and total_length, because
        // these columns are only added to the values further down for a fresh insert.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_DOWNLOAD_KEY, downloadKey);
        contentValues.put(COLUMN_PACKAGE_NAME, request.getPackageName());
        // The two state codes are stored as given; isPause only chooses which one is written.
        contentValues.put(COLUMN_STATE, isPause ? 8 : 1);
        // The whole request is serialised to JSON so queryDownloads can rebuild it with
        // AppDownloader.Request.createFromJson.
        contentValues.put(COLUMN_REQUEST, request.toJSONObject().toString());
        SQLiteDatabase db = dbHelper.getDatabase();
        if (db == null) {
            return;
        }
        try {
            dbHelper.lockWrite();
            // Update first: if a row with this key exists, its package name, state and request are
            // replaced and the method returns without inserting.
            int updateCount = db.update(TABLE_DOWNLOAD_DATA, contentValues, buildDownloadKeyClause(downloadKey), null);
            if (updateCount > 0) {
                LogTool.d(TAG, "addDownload: updateCount = " + updateCount + ", request = " + request);
                return;
            }

            // Only a new row gets the current wall-clock time as its creation time and starts with
            // zero progress and zero total length.
            contentValues.put(COLUMN_CREATE_TIME, System.currentTimeMillis());
            contentValues.put(COLUMN_PROGRESS, 0);
            contentValues.put(COLUMN_TOTAL_LENGTH, 0);
            // replace inserts the row, and a row that already holds this unique key would be
            // replaced instead of raising a constraint error.
            db.replace(TABLE_DOWNLOAD_DATA, null, contentValues);
        } catch (Exception e) {
            LogTool.e(TAG, "addDownload: ", e);
        } finally {
            // unlockWrite runs even after a failed write, and its own exception is logged so it
            // cannot escape the finally block.
            try {
                dbHelper.unlockWrite();
            } catch (Exception e) {
                LogTool.e(TAG, "addDownload: ", e);
            }
        }
    }

    /**
     * 删除一个下载任务
     *
     * @param downloadKey 一个下载key
     * @return 始终返回 0
     */
    public int deleteDownload(String downloadKey) {
        // An empty or null key deletes nothing.
        if (TextUtils.isEmpty(downloadKey)) {
            return 0;
        }
        return deleteDownloads(buildDownloadKeyClause(downloadKey));
    }

    /**
     * 更新一个下载任务
     *
     * @param downloadInfo 一个下载信息对象
     */
    public void updateDownload(DownloadInfo downloadInfo) {
        LogTool.d(TAG, "updateDownload: downloadInfo = " + downloadInfo);
        if (downloadInfo == null) {
            return;
        }
        String downloadKey = downloadInfo.getDownloadKey();
        if (TextUtils.isEmpty(downloadKey)) {
            return;
        }

        // Unlike addDownload, neither the stored request JSON nor create_time is touched here.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_DOWNLOAD_KEY, downloadKey);
        contentValues.put(COLUMN_PACKAGE_NAME, downloadInfo.getPackageName());
        contentValues.put(COLUMN_PROGRESS, downloadInfo.getProgress());
        contentValues.put(COLUMN_STATE, downloadInfo.getState());
        contentValues.put(COLUMN_TOTAL_LENGTH, downloadInfo.getTotalLength());

        SQLiteDatabase db = dbHelper.getDatabase();
        if (db == null) {
            return;
        }
        try {
            dbHelper.lockWrite();
            // This is an update only: if no row has this key, nothing is written and no row is
            // created.
            db.update(TABLE_DOWNLOAD_DATA, contentValues, buildDownloadKeyClause(downloadKey), null);
        } catch (Exception e) {
            LogTool.e(TAG, "updateDownload: ", e);
        } finally {
            try {
                dbHelper.unlockWrite();
            } catch (Exception e) {
                LogTool.e(TAG, "updateDownload: ", e);
            }
        }
    }

    /**
     * 根据下载key查询一个下载任务
     *
     * @param downloadKey 一个下载key
     * @return 根据下载key查询本地下载对象记录
     */
    public DownloadRecord queryDownload(String downloadKey) {
        // A null key still builds a clause, since String.valueOf(null) is "null", so it matches
        // only a row whose key is that literal text. The UNIQUE key allows at most one match, and
        // an empty list gives null.
        List<DownloadRecord> downloadRecordList = queryDownloads(buildDownloadKeyClause(downloadKey));
        return downloadRecordList.isEmpty() ? null : downloadRecordList.get(0);
    }

    /**
     * Passing a null selection makes the query return every row in the table.
     */
    public List<DownloadRecord> queryAllDownloads() {
        return queryDownloads(null);
    }

    /**
     * Returns an empty list, never null, when the database is missing or the query fails.
     */
    private List<DownloadRecord> queryDownloads(String selection) {
        List<DownloadRecord> downloadRecordList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getDatabase();
        if (db == null) {
            return downloadRecordList;
        }
        String[] columns = new String[]{COLUMN_ID, COLUMN_CREATE_TIME, COLUMN_DOWNLOAD_KEY, COLUMN_PACKAGE_NAME,
                COLUMN_PROGRESS, COLUMN_STATE, COLUMN_TOTAL_LENGTH, COLUMN_REQUEST};
        Cursor cursor = null;
        try {
            // The read lock covers only the query call itself; the rows are read from the cursor
            // after it is released.
            dbHelper.lockRead();
            cursor = db.query(TABLE_DOWNLOAD_DATA, columns, selection, null, null, null, null);
        } catch (Exception e) {
            LogTool.e(TAG, "queryDownloads: ", e);
        } finally {
            try {
                dbHelper.unlockRead();
            } catch (Exception e) {
                LogTool.e(TAG, "queryDownloads: ", e);
            }
        }
        // If reading a row throws, the records already added are kept and returned, so the caller
        // may get a partial list, and the failure is reported once through Stat.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        long id = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
                        long createTime = cursor.getLong(cursor.getColumnIndex(COLUMN_CREATE_TIME));
                        String downloadKey = cursor.getString(cursor.getColumnIndex(COLUMN_DOWNLOAD_KEY));
                        String packageName = cursor.getString(cursor.getColumnIndex(COLUMN_PACKAGE_NAME));
                        float progress = cursor.getFloat(cursor.getColumnIndex(COLUMN_PROGRESS));
                        int state = cursor.getInt(cursor.getColumnIndex(COLUMN_STATE));
                        long totalLength = cursor.getLong(cursor.getColumnIndex(COLUMN_TOTAL_LENGTH));
                        String request = cursor.getString(cursor.getColumnIndex(COLUMN_REQUEST));
                        LogTool.d(TAG, "queryDownloads: id = " + id + ", createTime = " + createTime + ", downloadKey = " + downloadKey + ", packageName = " + packageName + ", progress = " + progress + ", state = " + state + ", totalLength = " + totalLength + ", request = " + request);
                        // The request column is turned back into an AppDownloader.Request from the
                        // JSON written by addDownload.
                        downloadRecordList.add(new DownloadRecord(id, createTime, downloadKey, packageName, progress, state, totalLength, AppDownloader.Request.createFromJson(request)));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                LogTool.w(TAG, "queryDownloads: ", e);
                Stat.newStat(context, 14).putStatType("queryDownloads")
                        .putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true)
                        .fire();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                    //ignore
                }
            }
        }
        LogTool.d(TAG, "queryDownloads: selection = " + selection + ", downloadRecords = " + downloadRecordList);
        return downloadRecordList;
    }

    /**
     * A null selection passed to SQLiteDatabase.delete removes all rows; the public caller always
     * passes a key clause.
     */
    private int deleteDownloads(String selection) {
        SQLiteDatabase db = dbHelper.getDatabase();
        if (db != null) {
            try {
                dbHelper.lockWrite();
                db.delete(TABLE_DOWNLOAD_DATA, selection, null);
            } catch (Exception e) {
                LogTool.e(TAG, "deleteDownloads: ", e);
            } finally {
                try {
                    dbHelper.unlockWrite();
                } catch (Exception e) {
                    LogTool.e(TAG, "deleteDownloads: ", e);
                }
            }
        }
        LogTool.d(TAG, "deleteDownloads: whereClause = " + selection + ", count = 0");
        return 0;
    }

    /**
     * 构造一个按下载key匹配的查询条件
     *
     * @param downloadKey 一个下载key
     * @return 返回一个本地数据库查询条件
     */
    private static String buildDownloadKeyClause(String downloadKey) {
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so the
        // key ab'c becomes download_key = 'ab''c' and cannot end the string literal early.
        return COLUMN_DOWNLOAD_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(downloadKey));
    }

    /**
     * An immutable snapshot of one table row, holding the same columns that queryDownloads reads
     * back.
     */
    public static class DownloadRecord {
        public final long id;
        public final long createTime;
        public final String downloadKey;
        public final String packageName;
        public final float progress;
        public final int state;
        public final long totalLength;
        public final AppDownloader.Request request;

        /**
         * Private, so records are only built by the enclosing class from cursor rows.
         */
        private DownloadRecord(long id, long createTime, String downloadKey, String packageName, float progress, int state, long totalLength,
                               AppDownloader.Request request) {
            this.id = id;
            this.createTime = createTime;
            this.downloadKey = downloadKey;
            this.packageName = packageName;
            this.progress = progress;
            this.state = state;
            this.totalLength = totalLength;
            this.request = request;
        }

        /**
         * Used by the debug log in queryDownloads that prints the whole result list.
         */
        @Override
        public String toString() {
            return "DownloadRecord{" +
                    "id=" + id +
                    ", createTime=" + createTime +
                    ", downloadKey='" + downloadKey + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", progress=" + progress +
                    ", state=" + state +
                    ", totalLength=" + totalLength +
                    ", request=" + request +
                    '}';
        }
    }
}
