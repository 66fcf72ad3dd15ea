package com.cyvenor.data.aphone.core.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvenor.data.aphone.core.bean.EventBean;
import com.cyvenor.data.aphone.core.db.SDKResumeHttpErrorTaskColumn;
import com.cyvenor.data.aphone.core.db.TableNames;

/**
 * Stores reports that failed to upload in the SDK's database, one row per report, so they can be
 * sent again later.
 */
public class EventDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "mgtv_data_reporter.db";
    private static volatile EventDbHelper instance;

    private EventDbHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, SDKResumeHttpErrorTaskColumn.VERSION);
    }

    public static EventDbHelper get(Context context) {
        if (instance == null) {
            synchronized (EventDbHelper.class) {
                if (instance == null) {
                    instance = new EventDbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TableNames.createFailedEventTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(TableNames.createFailedEventTable());
    }

    /** Adds the event to the table; false when the database cannot be written. */
    public static boolean insert(Context context, EventBean event, String table) {
        if (context == null || event == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(SDKResumeHttpErrorTaskColumn.eventId.name(), event.eventId);
            values.put(SDKResumeHttpErrorTaskColumn.bid.name(), event.bid);
            values.put(SDKResumeHttpErrorTaskColumn.url.name(), event.url);
            values.put(SDKResumeHttpErrorTaskColumn.params.name(), event.params);
            values.put(SDKResumeHttpErrorTaskColumn.method.name(), event.method);
            values.put(SDKResumeHttpErrorTaskColumn.status.name(), event.status);
            values.put(SDKResumeHttpErrorTaskColumn.create_time.name(), event.create_time);
            return get(context).getWritableDatabase().insert(table, null, values) != -1;
        } catch (Throwable e) {
            Logger2.warn("EventDbHelper", "insert: " + e);
            return false;
        }
    }
}
