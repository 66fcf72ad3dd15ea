package com.heytap.common.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * A toast that can carry a tag: {@code makeText(...).tag(t).show()}, and {@link #cancel(String)}
 * hides the shown toast with that tag. Shown on the main thread.
 */
public class ToastEx {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Toast> TAGGED = new HashMap<>();

    private final Context context;
    private final CharSequence text;
    private final int duration;
    private String tag;

    private ToastEx(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public static ToastEx makeText(Context context, CharSequence text) {
        return new ToastEx(context, text, Toast.LENGTH_SHORT);
    }

    public static ToastEx makeText(Context context, CharSequence text, int duration) {
        return new ToastEx(context, text, duration);
    }

    public static ToastEx makeText(Context context, int resId) {
        return new ToastEx(context, context.getText(resId), Toast.LENGTH_SHORT);
    }

    public static ToastEx makeText(Context context, int resId, int duration) {
        return new ToastEx(context, context.getText(resId), duration);
    }

    public ToastEx tag(String tag) {
        this.tag = tag;
        return this;
    }

    public void show() {
        if (context == null) {
            return;
        }
        Runnable r = () -> {
            Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
            if (tag != null) {
                synchronized (TAGGED) {
                    Toast old = TAGGED.put(tag, toast);
                    if (old != null) {
                        old.cancel();
                    }
                }
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void cancel(String tag) {
        Toast toast;
        synchronized (TAGGED) {
            toast = TAGGED.remove(tag);
        }
        if (toast != null) {
            toast.cancel();
        }
    }
}
