/*
 * Opens the app's SQLite database through one shared SQLiteOpenHelper and builds its tables from
 * DownloadTable. On first creation it runs each table's create statement. When the stored version
 * is below DB_VERSION, it runs the tables' upgrade statements and stops at the first table that
 * returns null.
 */
package com.sohu.valsaro.sdk.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.util.LogManager;

import java.util.List;

/**
 * 初始化数据库
 * 
 */
public class ValsaRoDBHelper extends SQLiteOpenHelper {

    public static final String TAG = "ValsaRoDBHelper";

    public static final String DB_NAME = "sohutv_for_vivo.db";

    // 数据库的版本号
    private static final int DB_VERSION = 7;

    private static ValsaRoDBHelper mInstance = null;

    /**
     * Synchronized lazy singleton; a later call's context is ignored.
     */
    public synchronized static ValsaRoDBHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ValsaRoDBHelper(context, DB_NAME, null, DB_VERSION);
        }
        return mInstance;
    }

    private ValsaRoDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogManager.i(TAG, "onCreate()");
        DownloadTable[] tables = getTables();
        for (DownloadTable table : tables) {
            db.execSQL(table.getCreateSQL());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogManager.i(TAG, "onUpgrade(), oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        DownloadTable[] tables = getTables();
        for (DownloadTable table : tables) {
            List<String> list = table.getUpdateSQLs(oldVersion, newVersion);
            // A null list ends onUpgrade at once and skips any tables after this one; an empty
            // list just moves on to the next table.
            if (list == null) {
                return;
            }
            if (list.size() > 0) {
                for (String sql : list) {
                    db.execSQL(sql);
                }
            }
        }
    }

    /**
     * 返回数据库操作对象
     * 
     * @return 数据库操作对象实例
     */
    private DownloadTable[] getTables() {
        // Uses the application context from ContextManager, not a stored one; if the DownloadTable
        // instance doesn't exist yet, its constructor calls getInstance, which returns this
        // already-assigned helper.
        return new DownloadTable[] {
            DownloadTable.getInstatnce(ContextManager.getAppContext())
        };
    }
}
