/*
 * Shows one custom-layout Toast at a time through static state. showToast cancels any previous
 * toast, inflates one of two layouts depending on an OS version code check, shows the toast,
 * records its vertical offset and then applies day or night styling through onModeChange. A
 * main-thread runnable clears the stored toast after the display delay, after which onModeChange
 * has nothing to restyle.
 */
package com.ixtavio.ca.ui.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.cmn.an.dvcinfo.OSPropertyTool;
import com.ixtavio.cmn.an.logan.LogTool;

public class FeedToast {

    /**
     * This is evaluated once when the class loads. It selects the newer layout and enables
     * restyling in onModeChange.
     */
    private static final boolean IS_UP_OS_12 = OSPropertyTool.getCOSVerCode() >= 23;

    private static final String TAG = "FeedToast";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final long SHORT_DELAY = 2 * 1000;
    private static final long LONG_DELAY = 3500;
    private static Toast mToast;
    /**
     * Stays -1 until the first toast is shown, and is then replaced by that toast's y offset.
     */
    private static int sToastY = -1;
    /**
     * A null value means the current toast has not been styled yet. showToast resets it so the
     * first onModeChange for each new toast always applies a style.
     */
    private static Boolean sIsNightMode;


    public static void onModeChange(Context context, boolean isNightMode) {
        LogTool.d(TAG, "FeedToast onModeChange, isOS12" + IS_UP_OS_12);
        if (!IS_UP_OS_12) {
            return;
        }
        if (context == null || mToast == null || mToast.getView() == null) {
            return;
        }
        TextView tv = mToast.getView().findViewById(R.id.feed_common_toast_tv);
        if (tv == null) {
            return;
        }
        // Skips restyling when the requested mode matches the one already applied to this toast.
        if (sIsNightMode != null && sIsNightMode == isNightMode) {
            return;
        }
        sIsNightMode = isNightMode;


        Resources resources = context.getResources();
        tv.setTextColor(resources.getColor(isNightMode ? R.color.feed_black_251 : R.color.feed_black_33));

        if (isNightMode) {
            int vertical = Utils.convertDpToPixel(14);
            int horizontal = Utils.convertDpToPixel(18);
            // Night style keeps bottom gravity at the y offset recorded in showToast.
            mToast.setGravity(Gravity.BOTTOM, mToast.getXOffset(), sToastY);
            tv.setPadding(horizontal, vertical, horizontal, vertical);
            tv.setBackgroundColor(resources.getColor(R.color.feed_common_toast_super_manager_bg));

            Utils.setViewRoundOutline(tv, Utils.convertDpToPixel(10));
        } else {
            int horizontal = Utils.convertDpToPixel(38);

            // Day style spans the full width and sits 26dp lower. For example, a recorded offset
            // of 200px at 3x density gives 200 - 78 = 122px.
            int yOffset = sToastY - Utils.convertDpToPixel(26);
            mToast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, mToast.getXOffset(), yOffset);
            tv.setPadding(horizontal, 0, horizontal, 0);
            tv.setBackgroundResource(R.drawable.feed_common_toast_bg_stroke);
            Utils.setViewRoundOutline(tv, 0);
        }
    }

    @SuppressLint("InflateParams")
    public static void showToast(Context context, String text, int duration) {
        try {
            LogTool.d(TAG, "showToast, isOS12:" + IS_UP_OS_12);
            if (text == null) {
                return;
            }

            // The toast is built on the application context, so it keeps no reference to the
            // caller's activity.
            context = context.getApplicationContext();
            View layout;
            if (IS_UP_OS_12) {
                layout = LayoutInflater.from(context).inflate(R.layout.feed_common_toast_layout12, null);
            } else {
                layout = LayoutInflater.from(context).inflate(R.layout.feed_common_toast_layout, null);
                // The older layout gets its rounded outline here because onModeChange returns
                // early on those versions.
                Utils.setViewRoundOutline(layout, Utils.convertDpToPixel(8));
            }

            TextView textView = layout.findViewById(R.id.feed_common_toast_tv);
            textView.setText(text);
            // Cancels the previous toast so only the newest one stays visible.
            if (mToast != null) {
                mToast.cancel();
            }

            sIsNightMode = null;
            mToast = new Toast(context);
            mToast.setDuration(duration);
            mToast.setView(layout);
            mToast.show();

            // 在显示后读取 Toast 的纵向偏移
            sToastY = mToast.getYOffset();

            // Applies the host app's current night-mode setting to the toast that was just
            // created.
            boolean appInNightMode = Providers.getInstance(context).getAppNightMode().isNightMode();
            onModeChange(context, appInNightMode);

            long dismissDelay;

            // Only LENGTH_LONG gets the 3500 delay; every other duration value gets 2000.
            if (duration == Toast.LENGTH_LONG) {
                dismissDelay = LONG_DELAY;
            } else {
                dismissDelay = SHORT_DELAY;
            }
            // Cancels the earlier toast's pending clear. Without this, a long toast shown at 0s
            // followed by another at 3s would have its clear fire at 3.5s and drop the newer
            // toast's reference early.
            HANDLER.removeCallbacks(REMOVE_RUN);
            HANDLER.postDelayed(REMOVE_RUN, dismissDelay);
        } catch (Throwable e) {
            // Any Throwable is logged, so a failed toast never propagates to the caller.
            LogTool.e(TAG, "showToast", e);
        }

    }

    private static void onToastRemoved() {
        mToast = null;
    }

    /**
     * Runs on the main looper through HANDLER, so it changes mToast on the same thread that
     * normally calls showToast.
     */
    private static final Runnable REMOVE_RUN = new Runnable() {
        @Override
        public void run() {
            onToastRemoved();
            LogTool.d(TAG, "removeRun");
        }
    };
}
