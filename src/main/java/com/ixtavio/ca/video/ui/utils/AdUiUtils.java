package com.ixtavio.ca.video.ui.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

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
}
