/*
 * Lazily opens the SQLite log database through LogDbHelper and hands inserts and existence checks
 * to a LogTableHelper. A double-checked singleton holds the one instance, and every public method
 * synchronizes on it.
 */
package npth.logdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.apm.insight.l.q_2;

import logmodel.LogRecord;
import logtable.LogTableHelper;
import tbl.AppContextHolder;

/**
 * NPTH SDK本地日志记录类
 */
public class LogDatabase {

    private SQLiteDatabase database;

    private LogTableHelper helper;

    private static volatile LogDatabase instance = null;

    private LogDatabase() {
    }

    public static LogDatabase getInstance() {
        if (instance == null) {
            synchronized (LogDatabase.class) {
                if (instance == null) {
                    instance = new LogDatabase();
                }
            }
        }
        return instance;
    }

    private void ensureOpen() {
        if (helper == null) {
            // Opens on demand with the context held by AppContextHolder.
            open(AppContextHolder.getContext());
        }
    }

    public synchronized void open(Context context) {
        try {
            LogDbHelper dbHelper = new LogDbHelper(context);
            database = dbHelper.getWritableDatabase();
        } catch (Throwable e) {
            q_2.h(e);
        }
        // The table helper is created even if opening failed, so later calls skip reopening and
        // use database as it stands.
        helper = new LogTableHelper();
    }

    public synchronized void insert(LogRecord item) {
        ensureOpen();
        if (helper != null) {
            helper.insert(database, item);
        }
    }

    public synchronized boolean exists(String id) {
        ensureOpen();
        if (helper != null) {
            return helper.exists(database, id);
        }
        return false;
    }
}
