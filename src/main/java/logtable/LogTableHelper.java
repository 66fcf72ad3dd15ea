package logtable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import logmodel.LogRecord;

/**
 * The table of npth_log.db that holds the recorded log entries, one row an id. A null database
 * (it failed to open) records nothing and finds nothing.
 */
public class LogTableHelper {

    private static final String TABLE = "log_record";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TIME = "time";

    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_ID + " TEXT PRIMARY KEY, "
                + COLUMN_TIME + " INTEGER)");
    }

    public void insert(SQLiteDatabase db, LogRecord item) {
        if (db == null || item == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, item.id);
        values.put(COLUMN_TIME, item.time);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean exists(SQLiteDatabase db, String id) {
        if (db == null || id == null) {
            return false;
        }
        try (Cursor cursor = db.query(TABLE, new String[]{COLUMN_ID}, COLUMN_ID + " = ?",
                new String[]{id}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }
}
