package com.heytap.common.image.transformation;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

/**
 * Glide transformation that leaves the image as it is but paints the given view's background with
 * the image's theme colour (see {@link ThemeColorPicker}); until then, and when no colour can be
 * picked, the view shows the default colour.
 */
public class ThemeColorTransformation extends BitmapTransformation {
    private static final String ID = "com.heytap.common.image.transformation.ThemeColorTransformation";

    private final String url;
    private final WeakReference<View> target;
    private final int defaultColor;
    private volatile int themeColor;

    public ThemeColorTransformation(@Nullable String url, @Nullable View target, int defaultColor) {
        this.url = url;
        this.target = new WeakReference<>(target);
        this.defaultColor = defaultColor;
        this.themeColor = defaultColor;
        if (target != null) {
            target.setBackgroundColor(defaultColor);
        }
    }

    /** Drops the view the colour is painted on, so a later image paints nothing and the view is not held. */
    public void releaseTargetView() {
        target.clear();
    }

    /** The colour picked from the last image, or the default colour. */
    public int getThemeColor() {
        return themeColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int color = ThemeColorPicker.getImageThemeColor(toTransform, url);
        themeColor = color;
        View view = target.get();
        if (view != null) {
            view.post(() -> view.setBackgroundColor(color));
        }
        return toTransform;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ThemeColorTransformation) {
            ThemeColorTransformation other = (ThemeColorTransformation) o;
            return (url == null ? other.url == null : url.equals(other.url)) && other.defaultColor == defaultColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + (url == null ? 0 : url.hashCode() * 31) + defaultColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + url + defaultColor).getBytes(CHARSET));
    }
}
