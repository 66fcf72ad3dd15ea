package com.qualevel.statistic.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The statistic SDK's event store: one row per recorded event, under the app key it was recorded
 * for, with the time it was recorded. The upload policies count the events, read the oldest
 * one's time and clear the table when it grows too large.
 */
public class StatisticSQLiteDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "qualevel_statistic.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_EVENT = "event";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_APP_KEY = "app_key";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_CONTENT = "content";

    private static volatile StatisticSQLiteDB instance;

    public static StatisticSQLiteDB getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticSQLiteDB.class) {
                if (instance == null) {
                    instance = new StatisticSQLiteDB(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private StatisticSQLiteDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_EVENT + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_APP_KEY + " TEXT, " + COLUMN_TIME + " INTEGER, " + COLUMN_CONTENT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getEventsSize(String appKey) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM " + TABLE_EVENT + " WHERE " + COLUMN_APP_KEY + " = ?", new String[]{appKey})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * The time of the oldest stored event of the app key, or 0 when there is none.
     */
    public long getOlderEventTime(String appKey) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT MIN(" + COLUMN_TIME + ") FROM " + TABLE_EVENT + " WHERE " + COLUMN_APP_KEY + " = ?", new String[]{appKey})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        }
    }

    public void clearAllEvents() {
        getWritableDatabase().delete(TABLE_EVENT, null, null);
    }

    public void insertEvent(String appKey, long time, String content) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_APP_KEY, appKey);
        values.put(COLUMN_TIME, time);
        values.put(COLUMN_CONTENT, content);
        getWritableDatabase().insert(TABLE_EVENT, null, values);
    }

    /**
     * The oldest stored events of the app key, at most limit of them: their row ids go into ids,
     * their contents into contents, in the same order.
     */
    public void getEvents(String appKey, int limit, List<Long> ids, List<String> contents) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_EVENT, new String[]{COLUMN_ID, COLUMN_CONTENT},
                COLUMN_APP_KEY + " = ?", new String[]{appKey}, null, null, COLUMN_TIME + " ASC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
                contents.add(cursor.getString(1));
            }
        }
    }

    public void deleteEvents(List<Long> ids) {
        SQLiteDatabase db = getWritableDatabase();
        for (Long id : ids) {
            db.delete(TABLE_EVENT, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        }
    }
}
