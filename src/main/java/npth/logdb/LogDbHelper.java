/*
 * Opens or creates a named SQLite file at schema version 1 and builds its table through
 * LogTableHelper when the file is first created.
 */
package npth.logdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import logtable.LogTableHelper;

/**
 * NPTH SDK本地日志记录Helper
 */
public class LogDbHelper extends SQLiteOpenHelper {

    private final static String NAME = "npth_log.db";

    private final static int VERSION = 1;


    public LogDbHelper(@Nullable Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        new LogTableHelper().createTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
