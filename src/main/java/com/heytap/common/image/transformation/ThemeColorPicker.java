package com.heytap.common.image.transformation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

/**
 * Picks the theme colour of an image: the most common hue among its (sampled) saturated pixels,
 * or the average colour when there are none. The caller may force saturation and brightness with
 * hsb = {hue shift in degrees, saturation, brightness} (0 or less keeps the picked value).
 * Results are remembered by url.
 */
public final class ThemeColorPicker {
    private static final int SAMPLE_SIZE = 48;
    private static final int HUE_BUCKETS = 36;
    private static final LruCache<String, Integer> CACHE = new LruCache<>(100);

    private ThemeColorPicker() {
    }

    public static int getImageThemeColor(@Nullable BitmapDrawable drawable, @Nullable String url) {
        return getImageThemeColor(drawable == null ? null : drawable.getBitmap(), url, null);
    }

    public static int getImageThemeColor(@Nullable BitmapDrawable drawable, @Nullable String url, @Nullable float[] hsb) {
        return getImageThemeColor(drawable == null ? null : drawable.getBitmap(), url, hsb);
    }

    public static int getImageThemeColor(@Nullable Bitmap bitmap, @Nullable String url) {
        return getImageThemeColor(bitmap, url, null);
    }

    public static int getImageThemeColor(@Nullable Bitmap bitmap, @Nullable String url, @Nullable float[] hsb) {
        String key = TextUtils.isEmpty(url) ? null : url + "|" + hsbKey(hsb);
        if (key != null) {
            Integer cached = CACHE.get(key);
            if (cached != null) {
                return cached;
            }
        }
        int color = adjust(pick(bitmap), hsb);
        if (key != null) {
            CACHE.put(key, color);
        }
        return color;
    }

    private static int pick(@Nullable Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return Color.BLACK;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, SAMPLE_SIZE, SAMPLE_SIZE, false);
        int[] pixels = new int[SAMPLE_SIZE * SAMPLE_SIZE];
        small.getPixels(pixels, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE);
        if (small != bitmap) {
            small.recycle();
        }
        int[] counts = new int[HUE_BUCKETS];
        float[][] sums = new float[HUE_BUCKETS][3];
        long r = 0, g = 0, b = 0;
        float[] hsv = new float[3];
        for (int p : pixels) {
            r += Color.red(p);
            g += Color.green(p);
            b += Color.blue(p);
            Color.colorToHSV(p, hsv);
            if (hsv[1] < 0.15f || hsv[2] < 0.15f) {
                continue;
            }
            int bucket = Math.min(HUE_BUCKETS - 1, (int) (hsv[0] / (360f / HUE_BUCKETS)));
            counts[bucket]++;
            sums[bucket][0] += hsv[0];
            sums[bucket][1] += hsv[1];
            sums[bucket][2] += hsv[2];
        }
        int best = -1;
        for (int i = 0; i < HUE_BUCKETS; i++) {
            if (counts[i] > 0 && (best < 0 || counts[i] > counts[best])) {
                best = i;
            }
        }
        if (best < 0) {
            int n = pixels.length;
            return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        }
        int n = counts[best];
        return Color.HSVToColor(new float[]{sums[best][0] / n, sums[best][1] / n, sums[best][2] / n});
    }

    private static int adjust(int color, @Nullable float[] hsb) {
        if (hsb == null || hsb.length < 3) {
            return color;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[0] = (hsv[0] + hsb[0]) % 360f;
        if (hsb[1] > 0) {
            hsv[1] = Math.min(1f, hsb[1]);
        }
        if (hsb[2] > 0) {
            hsv[2] = Math.min(1f, hsb[2]);
        }
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    private static String hsbKey(@Nullable float[] hsb) {
        if (hsb == null || hsb.length < 3) {
            return "";
        }
        return hsb[0] + "," + hsb[1] + "," + hsb[2];
    }
}
