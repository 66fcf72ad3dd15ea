package com.ixtavio.ca.video.ui.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.ca.video.ui.api.params.RedPacketsInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * UI helpers of the video ad views: night mode and colour arithmetic, toasts.
 */
public final class AdUiUtils {
    private AdUiUtils() {
    }

    /** Whether the context's configuration is in night (dark) mode. */
    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Night mode as the ad views see it: the configuration's night flag. */
    public static boolean isNightMode3(Context context) {
        return isNightMode(context);
    }

    /** The colour with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /**
     * The colour's hue with the given saturation and value (0..1) and alpha (0..1).
     */
    public static int withSaturationValueAlpha(int color, float saturation, float value, float alpha) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = Math.max(0f, Math.min(1f, saturation));
        hsv[2] = Math.max(0f, Math.min(1f, value));
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return Color.HSVToColor(a, hsv);
    }

    /** A short toast, posted to the main thread when called from another. */
    public static void showToast3(final Context context, final CharSequence text) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Default accent colour of the video ad buttons by day. */
    public static int getLightColor(Context context) {
        return context.getResources().getColor(com.ixtavio.ca.video.ui.view.R.color.ca_video_accent_color_light);
    }

    /** The accent colour of the video ad buttons for the context's day or night mode. */
    public static int getThemeColor(Context context) {
        return isNightMode(context) ? getDarkColor(context) : getLightColor(context);
    }

    /** Default accent colour of the video ad buttons by night. */
    public static int getDarkColor(Context context) {
        return context.getResources().getColor(com.ixtavio.ca.video.ui.view.R.color.ca_video_accent_color_dark);
    }

    /**
     * Reports a red-packet event of the ad (type 1 exposure, 2 click) through the SDK's stat
     * reporter, with subValue under RedPacketsInfo.EVENT_SUB_KEY.
     */
    public static void reportAdEvent(Context context, FeedNativeAd ad, int type, String subValue) {
        reportAdEvent(context, ad, type, subValue, null);
    }

    public static void reportAdEvent(Context context, FeedNativeAd ad, int type, String subValue, Map<String, String> extra) {
        if (context == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (extra != null) {
            map.putAll(extra);
        }
        map.put(RedPacketsInfo.EVENT_SUB_KEY, subValue);
        StatMonitorUtilities.reportStat(context, type, ad instanceof FeedNativeAdImpl ? (FeedNativeAdImpl) ad : null, map);
    }

    /** How long the custom toast stays on screen. */
    private static final long CUSTOM_TOAST_MILLIS = 3500L;

    /**
     * A toast-like bar at the bottom of the activity with an optional icon, the message and an
     * action text; a tap on the action runs onClick and closes the bar. Nothing shows without a
     * live activity behind the context.
     */
    public static void showCustomToast(final Context context, final Drawable icon, final String msg, final String actionText,
                                       final View.OnClickListener onClick) {
        final Activity activity = FeedUtilities.scanForActivity(context);
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                final LinearLayout bar = new LinearLayout(activity);
                bar.setOrientation(LinearLayout.HORIZONTAL);
                bar.setGravity(Gravity.CENTER_VERTICAL);
                bar.setBackgroundColor(0xE6333333);
                int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
                bar.setPadding(pad, pad, pad, pad);
                if (icon != null) {
                    ImageView iconView = new ImageView(activity);
                    iconView.setImageDrawable(icon);
                    bar.addView(iconView);
                }
                TextView text = new TextView(activity);
                text.setText(msg);
                text.setTextColor(Color.WHITE);
                bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                final Runnable dismiss = new Runnable() {
                    @Override
                    public void run() {
                        decor.removeView(bar);
                    }
                };
                if (!TextUtils.isEmpty(actionText)) {
                    TextView action = new TextView(activity);
                    action.setText(actionText);
                    action.setTextColor(getLightColor(activity));
                    action.setPadding(pad, 0, 0, 0);
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bar.removeCallbacks(dismiss);
                            dismiss.run();
                            if (onClick != null) {
                                onClick.onClick(v);
                            }
                        }
                    });
                    bar.addView(action);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                decor.addView(bar, lp);
                bar.postDelayed(dismiss, CUSTOM_TOAST_MILLIS);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
