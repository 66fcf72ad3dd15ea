package com.heytap.webpro.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a verification code from the next text message for the web pages' "onStartSmsCode" JS
 * API. While any callback is registered it watches the SMS provider; on a change it reads the
 * newest inbox message received since that callback was added and hands each callback the first
 * run of exactly its code length of digits. Without the SMS read permission, or without an SMS
 * provider, nothing is found and no callback is called.
 */
public final class SmsCodeHelper {

    /** Receives the code read for the request id it was registered under. */
    public interface Callback {
        void onSmsCode(int requestId, String smsCode);
    }

    private static final Uri SMS_URI = Uri.parse("content://sms/");
    private static final Uri INBOX_URI = Uri.parse("content://sms/inbox");

    private static volatile SmsCodeHelper instance;

    private final Context context;
    private final Map<Integer, Request> requests = new LinkedHashMap<>();
    private ContentObserver observer;

    private static final class Request {
        final int codeLength;
        final long since;
        final Callback callback;

        Request(int codeLength, long since, Callback callback) {
            this.codeLength = codeLength;
            this.since = since;
            this.callback = callback;
        }
    }

    private SmsCodeHelper(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    public static SmsCodeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SmsCodeHelper.class) {
                if (instance == null) {
                    instance = new SmsCodeHelper(context);
                }
            }
        }
        return instance;
    }

    public synchronized void addCallback(int requestId, int codeLength, Callback callback) {
        if (callback == null || codeLength <= 0) {
            return;
        }
        requests.put(requestId, new Request(codeLength, System.currentTimeMillis(), callback));
        if (observer == null) {
            observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    onSmsChanged();
                }
            };
            try {
                context.getContentResolver().registerContentObserver(SMS_URI, true, observer);
            } catch (Exception e) {
                observer = null;
            }
        }
    }

    public synchronized void removeCallback(int requestId) {
        requests.remove(requestId);
        if (requests.isEmpty()) {
            unregister();
        }
    }

    public synchronized void release() {
        requests.clear();
        unregister();
    }

    private void unregister() {
        if (observer != null) {
            try {
                context.getContentResolver().unregisterContentObserver(observer);
            } catch (Exception ignored) {
                // already gone
            }
            observer = null;
        }
    }

    private void onSmsChanged() {
        List<Map.Entry<Integer, Request>> pending;
        synchronized (this) {
            pending = new ArrayList<>(requests.entrySet());
        }
        for (Map.Entry<Integer, Request> entry : pending) {
            Request request = entry.getValue();
            String code = findCode(latestBodySince(request.since), request.codeLength);
            if (!TextUtils.isEmpty(code)) {
                request.callback.onSmsCode(entry.getKey(), code);
            }
        }
    }

    private String latestBodySince(long since) {
        try (Cursor cursor = context.getContentResolver().query(INBOX_URI, new String[]{"body"},
                "date >= ?", new String[]{String.valueOf(since)}, "date DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no permission or no SMS provider
        }
        return null;
    }

    private static String findCode(String body, int codeLength) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + codeLength + "}(?!\\d)").matcher(body);
        return matcher.find() ? matcher.group() : null;
    }
}
