/*
 * Shrinks a bitmap by an integer factor and blurs it as a Glide bitmap transformation. transform
 * draws the source, scaled down, into a pooled ARGB_8888 bitmap and blurs it with ImageBlur,
 * falling back to StackBlur when that throws RSRuntimeException.
 */
package com.renvivel.Imagework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.renvivel.Imagework.blur.ImageBlur;
import com.renvivel.Imagework.blur.StackBlur;

import java.security.MessageDigest;

public class BlurTransformation2 implements Transformation<Bitmap> {

    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWNSAMPLING = 1;

    private BitmapPool bitmapPool;
    private Context context;

    private int radius;
    private int downsampling;

    public BlurTransformation2(Context context, int radius, int downsampling){
        this(context, Glide.get(context).getBitmapPool(), radius, downsampling);
    }

    public BlurTransformation2(Context context, BitmapPool pool, int radius, int downsampling){
        // Only the application context is kept, so an activity passed in is not held by the
        // transformation.
        this.context = context.getApplicationContext();
        this.bitmapPool = pool;
        this.radius = radius;
        this.downsampling = downsampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();

        // Integer division: a 1080x720 source with downsampling 2 gives 540x360, and downsampling
        // 0 throws ArithmeticException here.
        int scaledWidth = width / downsampling;
        int scaledHeight = height / downsampling;

        // The pool may hand back a reused bitmap of this size and config; a new one is allocated
        // only when it returns null.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if(bitmap == null){
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/downsampling makes the draw at 0,0 fit the whole source into the
        // smaller bitmap, and the filter flag smooths that shrink.
        canvas.scale(1/(float)downsampling, 1/(float)downsampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        Bitmap result;
        try{
            // An RSRuntimeException from this call sends the same bitmap and radius to StackBlur
            // instead.
            result = ImageBlur.blurBitmap(this.context,bitmap,radius);
        }catch (RSRuntimeException e){
            result = StackBlur.blur(bitmap, radius, true);
        }

        // Wrapping with the pool lets Glide put the bitmap back into the pool when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);

    }

}
