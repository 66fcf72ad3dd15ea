/*
 * Implements a Glide bitmap transformation that shrinks the source by an integer sampling factor
 * and then runs StackBlur with the given radius. equals, hashCode and the disk cache key all
 * depend only on radius and sampling. Two instances with the same pair therefore share Glide cache
 * entries.
 */
package com.ixtavio.ca.video.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renvivel.Imagework.blur.StackBlur;

import java.security.MessageDigest;

/**
 * 先按采样率缩小位图，再做模糊处理
 */
public class BlurTransformation2 extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    /**
     * radius 25
     * SampleSize 1
     */
    public BlurTransformation2() {
        // The defaults are a radius of 25 and a sampling of 1, which blurs at full size.
        this(25, 1);
    }

    public BlurTransformation2(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }



    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();
        // Integer division truncates, so sampling must be at least 1; for example, 1080x720 with
        // sampling 4 gives a 270x180 target.
        final int scaledWidth = width / sampling;
        final int scaledHeight = height / sampling;

        // The target always comes from the pool as ARGB_8888 at the scaled size; outWidth and
        // outHeight are not used.
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        bitmap.setDensity(toTransform.getDensity());

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source drawn at 0,0 fill the smaller
        // bitmap, and the bitmap filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // The bitmap returned by StackBlur becomes the result of the transform.
        bitmap = StackBlur.blur(bitmap, radius, true);

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation2) {
            BlurTransformation2 other = (BlurTransformation2) o;
            // Matches the fields hashed in hashCode, so equal instances always have equal hash
            // codes.
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: radius 25 and sampling 1 give 1252611898 + 25000 + 10 = 1252636908.
        return 1252611898 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The numbers are joined with separators, so each radius and sampling pair gives its own key.
        messageDigest.update(("com.ixtavio.ca.video.BlurTransformation.1" + "_" + radius + "_" + sampling).getBytes(CHARSET));

    }
}
