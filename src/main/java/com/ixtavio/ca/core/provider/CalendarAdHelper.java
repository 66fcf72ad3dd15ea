package com.ixtavio.ca.core.provider;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.nativead.AppointmentInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.TimeZone;

/**
 * Writes an ad's appointment (a reservation with a start and end time) to the user's calendar,
 * after the user confirms it in a dialog, with a reminder the given minutes ahead.
 */
public class CalendarAdHelper {
    private static final String TAG = "CalendarAdHelper";

    private final Context mContext;

    /** What the helper asks of the view that started the appointment. */
    public interface UiCallback {
        void showAppointmentDialog(Runnable onConfirm, Runnable onCancel);

        void showToast(String msg);
    }

    public CalendarAdHelper(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
    }

    public void startAppointment(final Context context, final FeedNativeAd nativeAd, final UiCallback callback) {
        final AppointmentInfo info = nativeAd != null ? nativeAd.getAppointmentInfo() : null;
        if (info == null || callback == null) {
            LogTool.w(TAG, "startAppointment: no appointment info");
            return;
        }
        callback.showAppointmentDialog(new Runnable() {
            @Override
            public void run() {
                ThreadPoolTool.io().execute(new Runnable() {
                    @Override
                    public void run() {
                        final boolean ok = insertEvent(context != null ? context : mContext, info);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.showToast(ok ? "已添加到日历" : "添加日历失败，请检查日历权限");
                            }
                        });
                    }
                });
            }
        }, null);
    }

    private static boolean insertEvent(Context context, AppointmentInfo info) {
        if (context == null || context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            long calendarId = firstCalendarId(context.getContentResolver());
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, info.getTitle());
            String desc = !TextUtils.isEmpty(info.getDesc()) ? info.getDesc() : info.getMemo();
            event.put(CalendarContract.Events.DESCRIPTION, desc);
            event.put(CalendarContract.Events.DTSTART, info.getBeginTime());
            event.put(CalendarContract.Events.DTEND, info.getEndTime() > info.getBeginTime()
                    ? info.getEndTime() : info.getBeginTime());
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, Math.max(0, info.getAlertTime()));
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return true;
        } catch (Exception e) {
            LogTool.w(TAG, "insertEvent", e);
            return false;
        }
    }

    private static long firstCalendarId(ContentResolver resolver) {
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
