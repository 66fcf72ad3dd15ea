/*
 * Shows toasts through static helpers, keeping at most one tracked toast in a static field. Every
 * helper, whether it takes text, a string resource or a format string with arguments, ends in
 * showToast. showToast cancels the current toast before creating the next. If a custom view was
 * set with setCustomView or inflateCustomView and is still reachable, the toast shows that view
 * instead of the text. The show methods run on the calling thread, while the post methods queue
 * the same work on the main looper so they can be called from any thread. A duration of 0 or 1
 * matches Toast's short and long lengths.
 */
package com.heytap.yoli.tellaTo.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.heytap.yoli.playlet.utils.AppThreadUtils;

import java.lang.ref.WeakReference;

public final class DialogMessage {
    /**
     * Weak, so holding a custom view here does not keep it alive. Once it is collected, toasts go
     * back to plain text.
     */
    private static WeakReference<View> customViewRef;
    /**
     * Bound to the main looper, so every post method runs showToast on the UI thread no matter
     * which thread calls it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private DialogMessage() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void cancelToast() {
        Toast toast2 = toast;
        if (toast2 != null) {
            toast2.cancel();
            toast = null;
        }
    }

    /**
     * Prefers the custom view if it is still alive. Otherwise it returns the current toast's view,
     * or null when no toast is held.
     */
    public static View getView() {
        Toast toast2;
        WeakReference<View> weakReference = customViewRef;
        if (weakReference != null) {
            View view = weakReference.get();
            if (view != null) {
                return view;
            }
        }
        if (toast == null || (toast2 = toast) == null) {
            return null;
        }
        return toast2.getView();
    }

    /**
     * The inflated view is held only by the weak reference, so it may be collected at any time.
     * After that, showToast falls back to a text toast.
     */
    public static void inflateCustomView(@LayoutRes int id2) {
        LayoutInflater inflate = (LayoutInflater) AppThreadUtils.getContext().getSystemService("layout_inflater");
        customViewRef = new WeakReference<>(inflate.inflate(id2, (ViewGroup) null));
    }

    /**
     * Cancelling first means a new call replaces any toast still showing rather than queuing
     * behind it. When the custom view is used, text is ignored.
     */
    private static void showToast(CharSequence text, int duration) {
        boolean result = false;
        cancelToast();
        WeakReference<View> weakReference = customViewRef;
        if (weakReference != null) {
            View view = weakReference.get();
            if (view != null) {
                toast = new Toast(AppThreadUtils.getContext());
                toast.setView(view);
                toast.setDuration(duration);
                result = true;
            }
        }
        if (!result) {
            // Fallback for both an unset custom view and one that has already been collected.
            toast = Toast.makeText(AppThreadUtils.getContext(), text, duration);
        }
        toast.getView();
        toast.show();
    }

    public static void showShort(CharSequence text) {
        showToast(text, 0);
    }

    public static void showShortFormatted(String text, Object... args) {
        showFormattedText(text, 0, args);
    }

    public static void showShortResource(@StringRes int resId) {
        showStringResource(resId, 0);
    }

    public static void showShortFormattedResource(@StringRes int resId, Object... args) {
        showFormattedStringResource(resId, 0, args);
    }

    /**
     * The resource id and arguments are captured now, but the string is resolved when the main
     * thread runs the task.
     */
    public static void postShortResource(@StringRes final int resId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showResource(resId, 0);
            }
        });
    }

    public static void postShortFormattedResource(@StringRes final int resId, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showFormattedResource(resId, 0, args);
            }
        });
    }

    public static void postShort(final CharSequence text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showWithDuration(text, 0);
            }
        });
    }

    public static void postShortFormatted(final String text, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showFormattedWithDuration(text, 0, args);
            }
        });
    }

    public static void showWithDuration(CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void showResource(int resId, int duration) {
        showStringResource(resId, duration);
    }

    public static void showFormattedResource(int resId, int duration, Object[] args) {
        showFormattedStringResource(resId, duration, args);
    }

    public static void showFormattedWithDuration(String text, int duration, Object[] args) {
        showFormattedText(text, duration, args);
    }

    /**
     * Passing null clears the custom view so later toasts show plain text.
     */
    public static void setCustomView(@Nullable View view) {
        customViewRef = view == null ? null : new WeakReference<>(view);
    }

    private static void showStringResource(@StringRes int resId, int duration) {
        // getText followed by toString drops any styling spans in the resource.
        showToast(AppThreadUtils.getContext().getResources().getText(resId).toString(), duration);
    }

    private static void showFormattedStringResource(@StringRes int resId, int duration, Object... args) {
        // String.format throws IllegalFormatException if the resource's format does not match
        // args, and nothing is shown.
        showToast(String.format(AppThreadUtils.getContext().getResources().getString(resId), args), duration);
    }

    private static void showFormattedText(String text, int duration, Object... args) {
        showToast(String.format(text, args), duration);
    }

    /**
     * Shows a long toast with no text. If a custom view is set, only that view is displayed.
     */
    public static void showEmptyLong() {
        showToast("", 1);
    }

    public static void postEmptyLong() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showWithDuration("", 1);
            }
        });
    }

    public static void showEmptyShort() {
        showToast("", 0);
    }

    public static void postEmptyShort() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showWithDuration("", 0);
            }
        });
    }

    public static void showLongResource(@StringRes int resId) {
        showStringResource(resId, 1);
    }

    public static void showLongFormattedResource(@StringRes int resId, Object... args) {
        showFormattedStringResource(resId, 1, args);
    }

    public static void showLong(CharSequence text) {
        showToast(text, 1);
    }

    public static void showLongFormatted(String text, Object... args) {
        showFormattedText(text, 1, args);
    }

    public static void postLongResource(@StringRes final int resId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showResource(resId, 1);
            }
        });
    }

    public static void postLongFormattedResource(@StringRes final int resId, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showFormattedResource(resId, 1, args);
            }
        });
    }

    public static void postLong(final CharSequence text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showWithDuration(text, 1);
            }
        });
    }

    public static void postLongFormatted(final String text, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DialogMessage.showFormattedWithDuration(text, 1, args);
            }
        });
    }
}
