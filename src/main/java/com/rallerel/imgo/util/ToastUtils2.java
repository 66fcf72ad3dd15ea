/*
 * Shows custom-layout toasts from any thread and suppresses a repeat of the text currently
 * showing. Every public show call ends in showBottom or showCentered. Each drops empty text or
 * text equal to lastMessage and hops to the main thread if the caller has no Looper. It then
 * inflates a layout, shows it, records lastMessage and starts a timer that clears it after the
 * toast's length. currentToast and lastMessage are shared static state. On API level 25 each
 * toast's internal handler is wrapped by ToastCompat so exceptions during dispatch are caught.
 */
package com.rallerel.imgo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.R;

import java.lang.reflect.Field;

public class ToastUtils2 {

    @Nullable
    private static Toast currentToast;
    @Nullable
    private static String lastMessage;

    public static void showShort(String message) {
        showBottom(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        showBottom(message, Toast.LENGTH_LONG);
    }

    /**
     * Returns its argument so it can be used inline; setting null lets the most recently shown
     * text be shown again.
     */
    public static String setLastMessage(String message) {
        ToastUtils2.lastMessage = message;
        return message;
    }

    /**
     * These resource variants use the bottom layout.
     */
    public static void showShortRes(int resId) {
        showResource(resId, Toast.LENGTH_SHORT, false);
    }

    public static void showLongRes(int resId) {
        showResource(resId, Toast.LENGTH_LONG, false);
    }


    /**
     * Reached only through showResource with isCenter true; same flow as showBottom but centered
     * with no offset.
     */
    @SuppressLint("InflateParams")
    private static void showCentered(@Nullable String message, int duration) {
        if (TextUtils.isEmpty(message) || TextUtils.equals(message, lastMessage)) {
            return;
        }
        Context context = BaseApplication.getContext();
        // A thread with no Looper re-posts the same call to the main thread, where the empty and
        // repeat checks run again.
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> showCentered(message, duration));
            return;
        }
        if (ensureLooper() == null) {
            return;
        }
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.imgo_toast_center, null);
        ((TextView) toastRoot.findViewById(R.id.toast_message)).setText(message);
        currentToast = new Toast(context);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(duration);
        currentToast.setView(toastRoot);
        if (Build.VERSION.SDK_INT == 25) {
            ToastCompat.hookToast(currentToast);
        }
        currentToast.show();
        lastMessage = message;
        // LENGTH_SHORT and LENGTH_LONG map to 2000 ms and 3500 ms of repeat suppression; any other
        // value is used directly as milliseconds.
        if (duration == Toast.LENGTH_SHORT) {
            resetAfterDelay(2000L);
        } else if (duration == Toast.LENGTH_LONG) {
            resetAfterDelay(3500L);
        } else {
            resetAfterDelay(duration);
        }

    }

    /**
     * Passes the duration straight through to showBottom, which hands it to Toast and also uses it
     * for the reset delay.
     */
    public static void show(String msg, int duration) {
        showBottom(msg, duration);
    }

    @SuppressLint("InflateParams")
    private static void showBottom(@Nullable String message, int duration) {
        if (TextUtils.isEmpty(message) || TextUtils.equals(message, lastMessage)) {
            return;
        }
        Context context = BaseApplication.getContext();
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> showBottom(message, duration));
            return;
        }
        if (ensureLooper() == null) {
            return;
        }
        // The layout must contain a TextView with id toast_message; the root is inflated without a
        // parent.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.imgo_toast_bottom, null);
        ((TextView) toastRoot.findViewById(R.id.toast_message)).setText(message);
        currentToast = new Toast(context);
        // Bottom-anchored with a 300 pixel upward offset.
        currentToast.setGravity(Gravity.BOTTOM, 0, 300);
        currentToast.setDuration(duration);
        currentToast.setView(toastRoot);
        if (Build.VERSION.SDK_INT == 25) {
            ToastCompat.hookToast(currentToast);
        }
        currentToast.show();
        lastMessage = message;
        // Toast.LENGTH_SHORT (0) and LENGTH_LONG (1) become 2000 ms and 3500 ms; other values are
        // taken as milliseconds for the reset, while Toast receives the raw value.
        if (duration == Toast.LENGTH_SHORT) {
            resetAfterDelay(2000L);
        } else if (duration == Toast.LENGTH_LONG) {
            resetAfterDelay(3500L);
        } else {
            resetAfterDelay(duration);
        }
    }

    @SuppressLint("InflateParams")
    public static void showResource(int resId, int duration, boolean isCenter) {
        String string = null;
        try {
            string = BaseApplication.getContext().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isCenter) {
            showCentered(string, duration);
        } else {
            showBottom(string, duration);
        }
    }

    private static void resetAfterDelay(long duration) {
        // A non-positive delay starts no timer, so lastMessage stays set until something else
        // clears it.
        if (duration <= 0L) {
            return;
        }
        // With the interval equal to the total time, the timer fires onFinish once after the
        // delay. CountDownTimer needs a Looper on this thread, which callers have already checked.
        new CountDownTimer(duration, duration) {
            public void onFinish() {
                ToastUtils2.setLastMessage(null);
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    @Nullable
    public static Looper ensureLooper() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            return looper;
        }
        try {
            Looper.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return Looper.myLooper();
    }

    /**
     * Toast 在 7.1 上 Handler 抛出异常导致崩溃的处理
     */
    public static class ToastCompat {
        /**
         * Reflective handles to Toast's private mTN object and its mHandler field, resolved once
         * when the class loads. If resolution fails they stay null, and hookToast only prints the
         * resulting exception.
         */
        private static Field tnField;
        private static Field handlerField;

        static {
            try {
                // 获取Toast中的mTN
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                // 获取mTN中的Handler的实例mHandler
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void hookToast(Toast toast) {
            try {
                Object tn = tnField.get(toast);
                Handler preHandler = (Handler) handlerField.get(tn);
                // Swap in a wrapper around the original handler so that the toast's own messages
                // still reach it.
                handlerField.set(tn, new SafeHandler(preHandler));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Catches exceptions thrown during dispatch, which covers handleMessage forwarding to the
         * wrapped handler. It uses Handler's no-argument constructor, so it binds to the Looper of
         * the thread calling hookToast.
         */
        public static class SafeHandler extends Handler {

            private Handler target;

            public SafeHandler(Handler target) {
                this.target = target;
            }

            @Override
            public void dispatchMessage(Message msg) {
                try {
                    super.dispatchMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleMessage(Message msg) {
                target.handleMessage(msg);//需要委托给原Handler执行
            }
        }
    }

}
