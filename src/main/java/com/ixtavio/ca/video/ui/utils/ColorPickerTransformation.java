/*
 * Implements a Glide transformation that returns its input bitmap unchanged and uses the load only
 * to compute a theme color for an image id. Colors are kept in a static map keyed by image id and
 * shared by all instances. The constructor reports a cached color right away on the calling
 * thread. Otherwise transform computes the color, caches it, and posts it to the main thread,
 * where the callback receives it.
 */
package com.ixtavio.ca.video.ui.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 主题取色逻辑
 */
public class ColorPickerTransformation extends BitmapTransformation {

    private View targetView = null;

    /**
     * Set once in the constructor; when true, transform skips all color work.
     */
    private boolean hasCachedColor;
    private String imageId;
    /**
     * Held weakly, so a pending delivery is dropped if the callback object has already been
     * collected.
     */
    private WeakReference<ThemeColorCallback> callbackRef;
    // 静态颜色缓存，满 100 条时整体清空
    private static final Map<String, Integer> colorCache = new HashMap<>(100);
    @NonNull
    private ColorPickerUtils.ColorScheme colorScheme;
    private int defaultColor;

    /**
     * Bound to the main looper, so deliveries run on the main thread whatever thread transform
     * runs on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @UiThread
    public ColorPickerTransformation(@NonNull final String imageId, int defaultColor, @NonNull ThemeColorCallback callback) {
        this(imageId, defaultColor, callback, null);
    }

    @UiThread
    public ColorPickerTransformation(@NonNull final String imageId, int defaultColor, @NonNull ThemeColorCallback callback, @Nullable ColorPickerUtils.ColorScheme colorScheme) {
        this.imageId = imageId;
        this.callbackRef = new WeakReference<>(callback);
        this.defaultColor = defaultColor;
        // A null scheme falls back to the shared vivid scheme.
        this.colorScheme = colorScheme != null ? colorScheme : ThemeColorSchemes.getVividScheme();
        int colorValue = getCachedColor(imageId);
        // A cached value of 0 reads as a miss, so an image whose computed color was 0 is scanned
        // again on later transforms.
        hasCachedColor = colorValue != 0;
        if(colorValue != 0 && callback != null) {
            // 如果已有缓存的颜色，提前通知主题色拾取回调
            callback.onThemeColorPicked(imageId, colorValue);
            LogTool.d("ColorPickerTransfer", "image id: " + imageId + " ,themeColor:" +
                    Integer.toHexString(colorValue));
        }
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull final Bitmap toTransform, int outWidth, int outHeight) {
        // Nothing is computed when the output size is not positive or a color was already cached
        // when this instance was built.
        if(outWidth > 0 && outHeight > 0 && !hasCachedColor) {
            int colorValue = getCachedColor(imageId);
            // The cache is checked again because another instance may have stored this id since
            // the constructor ran.
            if(colorValue == 0) {
                colorValue = ColorPickerUtils.getImageThemeColor(toTransform, imageId, colorScheme);
                putCachedColor(imageId, colorValue);
            }
            // The default color is used only for delivery; the cache keeps the 0 that was
            // computed.
            if(colorValue == 0)
                colorValue = defaultColor;

            LogTool.d("ColorPickerTransfer", "transform,image Id: " + imageId + " : themeColor:" +
                    Integer.toHexString(colorValue));
            // 通过 mainHandler 切换到主线程执行
            final int color = colorValue;
            // Glide can call transform off the main thread, so the view update and the callback
            // are posted to the main handler.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(targetView != null) {
                        targetView.setBackgroundColor(color);
                        // Clearing the reference after use means a view gets its background set
                        // once.
                        targetView = null;
                    }

                    if (callbackRef != null){
                        ThemeColorCallback callback = callbackRef.get();
                        if(callback != null) {
                            callback.onThemeColorPicked(imageId, color);
                        }
                    }
                }
            });
        }

        // 这个 Transformation 只关注颜色，所以不为真实的 Bitmap 本身做转换。
        return toTransform;
    }

    private static int getCachedColor(String key) {
        // Locking on the shared map keeps concurrent transforms from different instances from
        // reading or writing it at the same time.
        synchronized (colorCache) {
            if (colorCache.containsKey(key)) {
                return colorCache.get(key);
            }
        }
        return 0;
    }

    private static void putCachedColor(String key, int value) {
        synchronized (colorCache) {
            // Example: with 100 entries stored, the next put empties the map and leaves one entry.
            if (colorCache.size() >= 100) {
                colorCache.clear();
            }
            colorCache.put(key, value);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends only on imageId; default color, scheme and callback are ignored, so
        // instances with the same id share Glide cache entries.
        return object instanceof ColorPickerTransformation && TextUtils.equals(((ColorPickerTransformation) object).imageId, imageId);
    }

    @Override
    public int hashCode() {
        return -1979204564 + imageId.hashCode() * 1000;
    }

    @Override
    public String toString() {
        return "ColorPickerTransfer: id="+imageId;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The image id is appended directly to the prefix with no separator to form the disk cache
        // key.
        messageDigest.update(("com.ixtavio.ca.video.ui.utils.ColorPickerTransfer" + imageId).getBytes(CHARSET));
    }

    public interface ThemeColorCallback {
        void onThemeColorPicked(String imageId, int themeColor);
    }
}
