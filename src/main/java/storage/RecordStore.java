package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.channel3.DatabaseSource;
import cache.CacheRecord;
import core.AppRegistry;

/**
 * Writes cache records into a table of the registered record database (columns id, value,
 * gen_time; a record whose id is already stored is skipped).
 */
public final class RecordStore {
    private RecordStore() {
    }

    public static void insert(Context context, String tableName, List<CacheRecord> records) {
        DatabaseSource source = AppRegistry.getInstance().getDbPath();
        if (source == null || tableName == null || records == null || records.isEmpty()) return;
        SQLiteDatabase db = source.openDatabase(context);
        if (db == null) return;
        db.beginTransaction();
        try {
            for (CacheRecord record : records) {
                ContentValues values = new ContentValues();
                values.put("id", record.getId());
                values.put("value", record.getValue());
                values.put("gen_time", String.valueOf(record.getGenTime()));
                db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
