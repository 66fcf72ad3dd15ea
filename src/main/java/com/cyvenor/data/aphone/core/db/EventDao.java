package com.cyvenor.data.aphone.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.cyvenor.data.aphone.core.bean.EventBean;
import com.cyvenor.data.aphone.core.bean.OffLineHbBean;
import com.cyvenor.data.aphone.core.util.EventDbHelper;
import com.cyvenor.data.aphone.core.util.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and empties the big-data SDK's stored report tables (EventDbHelper's database). A table
 * the database does not hold has no rows: queries give an empty list and clearing does nothing.
 */
public class EventDao {
    private static final String TAG = "EventDao";

    private EventDao() {
    }

    /** Every stored event of the table, those of one bid together (ordered by bid, then as stored). */
    public static List<EventBean> queryTable(Context context, String table) {
        return queryEvents(context, table, null, null, SDKResumeHttpTaskColumn.bid.name() + ", rowid");
    }

    /** The stored events of the table with this bid and event id, as stored. */
    public static List<EventBean> queryEvents(Context context, String table, String bid, String eventId) {
        return queryEvents(context, table, SDKResumeHttpTaskColumn.bid.name() + " = ? AND "
                + SDKResumeHttpTaskColumn.eventId.name() + " = ?", new String[]{bid, eventId}, "rowid");
    }

    /** The stored offline heartbeats of the table that match the selection (all when it is null). */
    public static List<OffLineHbBean> queryAll(Context context, String table, String selection, String[] selectionArgs) {
        List<OffLineHbBean> beans = new ArrayList<>();
        try (Cursor cursor = database(context).query(table, null, selection, selectionArgs, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                OffLineHbBean bean = new OffLineHbBean();
                bean.eventId = string(cursor, SDKResumeHttpOflHbTaskColumn.eventId.name());
                bean.bid = string(cursor, SDKResumeHttpOflHbTaskColumn.bid.name());
                bean.url = string(cursor, SDKResumeHttpOflHbTaskColumn.url.name());
                bean.params = string(cursor, SDKResumeHttpOflHbTaskColumn.params.name());
                beans.add(bean);
            }
        } catch (SQLiteException e) {
            Logger2.warn(TAG, "queryAll " + table + ": " + e);
        }
        return beans;
    }

    /**
     * Deletes every row of the table. The flag tells the offline heartbeat table (true) from the
     * event tables (false); both are emptied alike, in the one database.
     */
    public static void clearTable(Context context, String table, boolean offline) {
        try {
            database(context).delete(table, null, null);
        } catch (SQLiteException e) {
            Logger2.warn(TAG, "clearTable " + table + ": " + e);
        }
    }

    private static List<EventBean> queryEvents(Context context, String table, String selection, String[] args, String orderBy) {
        List<EventBean> events = new ArrayList<>();
        try (Cursor cursor = database(context).query(table, null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                EventBean event = new EventBean();
                event.eventId = string(cursor, SDKResumeHttpTaskColumn.eventId.name());
                event.bid = string(cursor, SDKResumeHttpTaskColumn.bid.name());
                event.url = string(cursor, SDKResumeHttpTaskColumn.url.name());
                event.params = string(cursor, SDKResumeHttpTaskColumn.params.name());
                event.method = string(cursor, SDKResumeHttpTaskColumn.method.name());
                int status = cursor.getColumnIndex(SDKResumeHttpTaskColumn.status.name());
                event.status = status < 0 ? 0 : cursor.getInt(status);
                event.create_time = string(cursor, SDKResumeHttpTaskColumn.create_time.name());
                events.add(event);
            }
        } catch (SQLiteException e) {
            Logger2.warn(TAG, "query " + table + ": " + e);
        }
        return events;
    }

    private static SQLiteDatabase database(Context context) {
        return EventDbHelper.get(context).getWritableDatabase();
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
