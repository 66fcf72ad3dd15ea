/*
 * Static helpers for Android bitmaps: they convert between Base64 data URLs, byte arrays, streams,
 * drawables and bitmaps; they decode with a power-of-two sample size; and they scale, crop, rotate
 * and mirror bitmaps. The class holds no state, so calls can be made in any order. The sampled
 * decoders read the image bounds first, pick an inSampleSize with getDecodeBitmapSampleSize, and
 * then decode for real. Both scaleAndCutBitmap overloads build a ResizeOption and pass it to
 * resize, which uses computeCutPos to place the crop window. Most methods return null or the
 * unchanged source when they fail, instead of throwing.
 */
package com.heytap.common.image.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.heytap.common.image.constant.CutType;
import com.heytap.common.image.widget.ResizeOption;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * @ClassName BitmapUtils
 */
public class BitmapUtils {

    /**
     * Angles in degrees, used by rotateAndMirrorBitmap; ORIENTATION_0 is also passed as the zero
     * x/y origin to Bitmap.createBitmap there.
     */
    public static final int ORIENTATION_0 = 0;
    public static final int ORIENTATION_45 = 45;
    public static final int ORIENTATION_90 = 90;
    public static final int ORIENTATION_180 = 180;
    public static final int ORIENTATION_270 = 270;
    public static final int ORIENTATION_360 = 360;

    /**
     * base64转byte数组
     * @param base64ImageDataUrl 带data:的base64
     * @return byte数组
     */
    public static byte[] base64ImageDataUrlToBytes(String base64ImageDataUrl) {
        // Only strings starting with "data:" are accepted; everything after the first comma is
        // treated as the Base64 payload, and a missing prefix or comma gives null.
        if (!TextUtils.isEmpty(base64ImageDataUrl) && base64ImageDataUrl.startsWith("data:")) {
            int pos = base64ImageDataUrl.indexOf(",");
            if (pos != -1) {
                return Base64.decode(base64ImageDataUrl.substring(pos + 1), Base64.DEFAULT);
            }
        }
        return null;
    }

    /**
     * Bitmap转Bytes
     * @param bitmap bitmap
     * @return byte数组
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        // [1] 可以直接将Bitmap以PNG样式编码成字节数组
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; only OutOfMemoryError is
            // caught, which leads to the null below.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (OutOfMemoryError e) {
        }
        return null;
    }

    /**
     * bytes转Bitmap
     * @param bytes byte数组
     * @return bitmap
     */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        // Null or empty input gives null without calling the decoder; an OutOfMemoryError while
        // decoding also gives null.
        if (bytes != null && bytes.length != 0) {
            try {
                // [2] 可以直接将字节数组解码成Bitmap
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (OutOfMemoryError e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the offset of the crop window along the axis being trimmed: START keeps the leading
     * edge, END skips all changedLen excess pixels, and any other type centres the window, e.g.
     * changedLen 101 gives 101 for END and round(50.5) = 51 otherwise.
     */
    private static int computeCutPos(CutType type, float changedLen) {
        int cutPos;
        switch (type) {
            case START:
                cutPos = 0;
                break;
            case END:
                cutPos = Math.round(changedLen);
                break;
            default:
                cutPos = Math.round(Math.max(changedLen / 2.0F, 0.0F));
                break;
        }
        return cutPos;
    }

    public static Bitmap createScaleBitmap(Bitmap src, int maxWidth, int maxHeight, long maxPixels, boolean abandonComputeRatio) {
        if (src != null && !src.isRecycled()) {
            int srcWidth = src.getWidth();
            int srcHeight = src.getHeight();
            int outWidth;
            int outHeight;
            if (maxWidth > 0 && srcWidth > maxWidth) {
                // maxWidth / srcWidth * srcWidth reduces to maxWidth, and the height keeps the
                // source ratio, e.g. 2000x1000 with maxWidth 1000 gives 1000x500; the height limit
                // is consulted only when the width is already within its limit.
                outWidth = (int)((float)maxWidth * 1.0F / (float)srcWidth * (float)srcWidth);
                outHeight = (int)(outWidth * srcHeight * 1.0F / (float)srcWidth);
            } else if (maxHeight > 0 && srcHeight > maxHeight) {
                outHeight = (int)((float)maxHeight * 1.0F / (float)srcHeight * (float)srcHeight);
                outWidth = (int)(outHeight * srcWidth * 1.0F / (float)srcHeight);
            } else {
                outWidth = srcWidth;
                outHeight = srcHeight;
            }

            int outPixels = outWidth * outHeight;
            // Shrinks both sides by sqrt(maxPixels / outPixels) so that the area lands near the
            // cap, e.g. 1000x500 = 500000 with maxPixels 125000 gives a ratio of 0.5 and 500x250;
            // abandonComputeRatio is used only when this cap did not apply.
            if (maxPixels > 0L && (long)outPixels > maxPixels) {
                float ratio = (float)Math.sqrt((double)maxPixels * 1.0D / (double)outPixels);
                outWidth = (int)((float)outWidth * ratio);
                outHeight = (int)((float)outHeight * ratio);
            } else if (abandonComputeRatio) {
                // 以maxHeight为目标高度，按原图比例计算宽度
                outWidth = (int)(srcWidth * maxHeight * 1.0F / (float)srcHeight);
                outHeight = maxHeight;
            }

            // The same instance is returned when no size change is needed, so callers must not
            // recycle src on the assumption that they got a copy.
            if (outWidth == srcWidth && outHeight == srcHeight) {
                return src;
            }
            // Filtering is off, so the scale uses nearest-neighbour sampling.
            return Bitmap.createScaledBitmap(src, outWidth, outHeight, false);
        }
        return null;
    }

    /**
     * InputStream 解码Bitmap
     */
    public static Bitmap decodeBitmap(InputStream in) {
        // Try-with-resources closes the buffered wrapper, which also closes the caller's stream;
        // any Throwable, including OutOfMemoryError, gives null.
        try (BufferedInputStream bis = new BufferedInputStream(in)) {
            return BitmapFactory.decodeStream(bis);
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * 将Drawable转化为Bitmap
     * @param drawable Drawable对象
     * @return Bitmap对象
     */
    public static Bitmap drawableToBitmap(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int intrinsicWidth = Math.max(drawable.getIntrinsicWidth(), 1);
        int intrinsicHeight = Math.max(drawable.getIntrinsicHeight(), 1);
        // RGB_565 is chosen only for opaque drawables to halve memory. A drawable with no
        // intrinsic size reports -1, so it is drawn into a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The drawable paints into its bounds, so setting them to the bitmap size makes it fill
        // the whole canvas.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Picks the largest power of two that keeps both sampled sides at or above the requested size,
     * e.g. 4000x3000 with req 1000x700: 2 gives 2000x1500, 4 gives 1000x750, and 8 gives 500x375,
     * which is too small, so 4 is returned. Non-positive input, or a source not larger than req on
     * both sides, gives 1.
     */
    public static int getDecodeBitmapSampleSize(int width, int height, int reqWidth,
            int reqHeight) {
        int inSampleSize = 1;
        if (width > 0 && height > 0 && reqWidth > 0 && reqHeight > 0) {
            if (width > reqWidth && height > reqHeight) {
                int lastSampleSize = 1;
                // The loop stops at the first size that undershoots, or once the shift overflows
                // and inSampleSize goes negative.
                while (inSampleSize > 0) {
                    int widthOffset = width / inSampleSize;
                    int heightOffset = height / inSampleSize;
                    if (widthOffset < reqWidth || heightOffset < reqHeight) {
                        break;
                    }
                    lastSampleSize = inSampleSize;
                    inSampleSize <<= 1;
                }
                return lastSampleSize;
            } else {
                return inSampleSize;
            }
        } else {
            return inSampleSize;
        }
    }

    /**
     * 获取采样率
     * @param width width
     * @param height height
     * @param reqPixels reqPixels
     * @return 采样率
     */
    public static int getDecodeBitmapSampleSize(int width, int height, int reqPixels) {
        int inSampleSize = 1;
        if (width > 0 && height > 0 && reqPixels > 0) {
            int inSampleSizePow = 1;
            while (inSampleSizePow > 0) {
                int destHeight = height / inSampleSizePow;
                int destWidth = width / inSampleSizePow;
                int destPixels = destHeight * destWidth;
                if (destPixels > 0 && destPixels <= reqPixels) {
                    inSampleSize = inSampleSizePow;
                    break;
                }
                inSampleSizePow <<= 1;
            }
        }
        return inSampleSize;
    }

    /**
     * 判断BitmapDrawable是否有效
     * @param bitmapDrawable bitmapDrawable
     * @return 是否有效
     */
    public static boolean isBitmapDrawableValid(BitmapDrawable bitmapDrawable) {
        // A null drawable, a null bitmap or a recycled bitmap all count as invalid.
        if (bitmapDrawable == null) {
            return false;
        }
        Bitmap bitmap = bitmapDrawable.getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * bitmap处理
     * @param src src
     * @param option option
     * @param recycle 是否需要回收原始Bitmap
     * @return 处理后的bitmap
     */
    public static Bitmap resize(Bitmap src, ResizeOption option, boolean recycle) {
        // Uses cover scaling: the larger of the two axis ratios is taken so that the target is
        // filled, and the overflowing axis is cropped; a target side of zero or less leaves that
        // axis at ratio 1. Without mEnlarge the applied scale scaleF is capped at 1.
        if (src != null && !src.isRecycled() && option != null) {
            float srcW = (float)src.getWidth();
            float srcH = (float)src.getHeight();
            float scaleW = option.mTarW > 0 ? (float)option.mTarW / srcW : 1.0F;
            float scaleH = option.mTarH > 0 ? (float)option.mTarH / srcH : 1.0F;
            float scale = Math.max(scaleW, scaleH);
            float scaleF = option.mEnlarge ? scale : Math.min(scale, 1.0F);
            Bitmap dst;
            float cutW;
            float cutH;
            int cutX;
            int cutY;
            // Equal ratios mean the aspect ratio already matches, so nothing is cropped.
            if (scaleW == scaleH) {
                cutW = 0.0F;
                cutH = 0.0F;
                cutX = 0;
                cutY = 0;
            } else if (scaleW > scaleH) {
                cutW = 0.0F;
                if (scale <= 1.0F) {
                    cutH = Math.max(srcH - (float)option.mTarH / scaleF, 0.0F);
                } else {
                    cutH = Math.max(srcH - (float)option.mTarH / scale, 0.0F);
                }

                cutX = 0;
                cutY = computeCutPos(option.mCutType, cutH);
            } else {
                cutH = 0.0F;
                if (scale <= 1.0F) {
                    cutW = Math.max(srcW - (float)option.mTarW / scaleF, 0.0F);
                } else {
                    cutW = Math.max(srcW - (float)option.mTarW / scale, 0.0F);
                }

                cutX = computeCutPos(option.mCutType, cutW);
                cutY = 0;
            }
            dst= null;
            Matrix mat = new Matrix();
            mat.postScale(scaleF, scaleF);
            float cutSrcW = srcW - cutW;
            float cutSrcH = srcH - cutH;
            try {
                // The matrix applies scaleF to the cropped window with filtering;
                // Bitmap.createBitmap can hand back src itself, and the dst != src check keeps the
                // result from being recycled in that case.
                dst = Bitmap.createBitmap(src, cutX, cutY, Math.round(cutSrcW), Math.round(cutSrcH), mat, true);
                if (recycle && dst != src) {
                    src.recycle();
                }
            } catch (Throwable ignored) {
                // Any failure, such as a zero-sized window or running out of memory, returns the
                // source as it is, and it is not recycled.
                return src;
            }
            return dst;
        } else {
            return src;
        }
    }

    /**
     * 保持宽高比，调整到目标尺寸，超出部分裁减
     *
     * @param src       原图
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     * @param cutType   裁减类型
     * @param recycle   scale之后是否需要回收原始Bitmap
     * @param fixed     是否允许放大
     * @return 新尺寸的bitmap
     */
    public static Bitmap scaleAndCutBitmap(Bitmap src, int newWidth, int newHeight, CutType cutType, boolean recycle, boolean fixed) {
        // The fixed flag is passed to setEnlarge; resize decides enlargement from the option's
        // mEnlarge.
        return resize(src, (new ResizeOption()).setTargetSize(newWidth, newHeight).setStrictRatio(true, cutType).setEnlarge(fixed), recycle);
    }

    /**
     * 保持宽高比，调整到目标尺寸，超出部分裁减
     * @param src       原图
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     * @param cutType   裁减类型
     * @param recycle   scale之后是否需要回收原始Bitmap
     * @return 新尺寸的bitmap
     */
    public static Bitmap scaleAndCutBitmap(Bitmap src, int newWidth, int newHeight, CutType cutType, boolean recycle) {
        // Same as the overload above, but setEnlarge is not called, so enlargement follows
        // ResizeOption's default.
        return resize(src, (new ResizeOption()).setTargetSize(newWidth, newHeight).setStrictRatio(true, cutType), recycle);
    }

    /**
     * 提供回调位图缩放规范宽、高、面积功能
     * @param src src
     * @param maxWidth maxWidth
     * @param maxHeight maxHeight
     * @param recycle recycle
     * @return 位图
     */
    public static Bitmap scaleBitmap(Bitmap src, int maxWidth, int maxHeight, boolean recycle) {
        if (src != null && !src.isRecycled()) {
            float srcW = (float)src.getWidth();
            float srcH = (float)src.getHeight();
            // Fit-inside scaling that never enlarges: each axis ratio is capped at 1 and the
            // smaller one is used, e.g. 4000x3000 in 1000x1000 gives 0.25, 0.333 and then 0.25, so
            // the result is 1000x750.
            float scale = maxWidth > 0 ? (float)maxWidth / srcW : 1.0F;
            float scaleH = maxHeight > 0 ? (float)maxHeight / srcH : 1.0F;
            scale = Math.min(scale, 1.0F);
            scaleH = Math.min(scaleH, 1.0F);
            scale = Math.min(scale, scaleH);
            // scaleH is reused here to hold the output width.
            scaleH = srcW * scale;
            float scaleFH = srcH * scale;
            Bitmap dst;
            try {
                dst = Bitmap.createScaledBitmap(src, Math.round(scaleH), Math.round(scaleFH), false);
            } catch (Throwable e) {
                dst = src;
            }
            // The source is recycled only when a separate bitmap was produced, so a fallback to
            // src is never recycled.
            if (recycle && dst != src && !src.isRecycled()) {
                src.recycle();
            }
            return dst;
        } else {
            return null;
        }
    }

    /**
     * 按最大宽高采样解码byte数组，采样率default 1
     * @param data data
     * @param maxWidth maxWidth
     * @param maxHeight maxHeight
     * @return 位图
     */
    public static Bitmap decodeBitmap(byte[] data, int maxWidth, int maxHeight) {
        if (data != null && data.length != 0) {
            BitmapFactory.Options options = null;
            // Sampling is used only when both limits are positive; otherwise the full image is
            // decoded.
            boolean needScaleCompress = maxWidth > 0 && maxHeight > 0;
            if (needScaleCompress) {
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // A bounds-only pass returns no bitmap and fills only outWidth and outHeight,
                // which feed the sample-size choice before the real decode.
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                options.inJustDecodeBounds = false;
                options.inSampleSize = getDecodeBitmapSampleSize(outWidth, outHeight, maxWidth, maxHeight);
                if (options.inSampleSize <= 0) {
                    options.inSampleSize = 1;
                }
            }
            try {
                return needScaleCompress ? BitmapFactory.decodeByteArray(data, 0, data.length, options) : BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 按最大宽高采样解码图片文件
     * @param pathName 解码的图像文件的绝对路径。
     * @param maxWidth 位图的目标宽度。
     * @param maxHeight 位图的目标高度。
     * @return 比例压缩的比特图
     */
    public static Bitmap decodeBitmap(String pathName, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only decode returns null, so tempBitmap stays null, and so does the result,
        // if the file yields no positive size.
        Bitmap tempBitmap = BitmapFactory.decodeFile(pathName, options);
        Bitmap result = null;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth > 0 && outHeight > 0) {
            options.inJustDecodeBounds = false;
            // Unlike the byte-array variant, non-positive limits still reach here, and the helper
            // then returns 1, which means a full decode.
            options.inSampleSize = getDecodeBitmapSampleSize(outWidth, outHeight, maxWidth, maxHeight);
            if (options.inSampleSize <= 0) {
                options.inSampleSize = 1;
            }
            try {
                // Only RuntimeException is caught, and tempBitmap is then still null from the
                // bounds pass.
                tempBitmap = BitmapFactory.decodeFile(pathName, options);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        result = tempBitmap;
        return result;
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }

    }

    /**
     * 旋转Bitmap
     * @param src src
     * @param degree degree
     * @return Bitmap
     */
    public static Bitmap rotate(Bitmap src, int degree) {
        // Same as rotateAndMirrorBitmap without a flip, so the source is recycled whenever a
        // rotated copy is made.
        return rotateAndMirrorBitmap(src, degree, false);
    }

    /**
     * 旋转镜像Bitmap
     * @param srcBitmap srcBitmap
     * @param orientation orientation
     * @param flipHorizontal flipHorizontal
     * @return 修改后的bitmap
     */
    public static Bitmap rotateAndMirrorBitmap(Bitmap srcBitmap, int orientation, final boolean flipHorizontal) {
        // A null source, or a zero angle with no flip, is returned as it is with no copy.
        if (srcBitmap == null || orientation == ORIENTATION_0 && flipHorizontal == false) {
            return srcBitmap;
        }

        Bitmap newBitmap = srcBitmap;
        Matrix matrix = new Matrix();

        // 水平翻转
        if (flipHorizontal) {
            // Mirrors x about the origin, then shifts the content back by the source width, or by
            // the height for 90 and 270.
            matrix.postScale(-1, 1);
            // Brings negative multiples of 90 into range, e.g. -90 becomes 270; any angle other
            // than 0, 90, 180 or 270 then throws. This check runs only when flipping.
            orientation = (orientation + ORIENTATION_360) % ORIENTATION_360;
            switch (orientation) {
                case ORIENTATION_0:
                    matrix.postTranslate(srcBitmap.getWidth(), 0);
                    break;
                case ORIENTATION_90:
                case ORIENTATION_270:
                    matrix.postTranslate(srcBitmap.getHeight(), 0);
                    break;
                case ORIENTATION_180:
                    matrix.postTranslate(srcBitmap.getWidth(), 0);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid degrees: " + orientation);
            }
        }
        if (orientation != ORIENTATION_0) {
            // Rotation is about the centre of the source.
            matrix.postRotate(orientation, (float)srcBitmap.getWidth() / 2,
                    (float)srcBitmap.getHeight() / 2);
        }
        try {
            newBitmap = Bitmap.createBitmap(srcBitmap, ORIENTATION_0, ORIENTATION_0, srcBitmap.getWidth(),
                    srcBitmap.getHeight(), matrix, true);
            // Once a new bitmap exists, the caller's source is recycled and must not be used
            // again; on OutOfMemoryError the source is returned and stays usable.
            if (srcBitmap != newBitmap) {
                // 回收原bitmap
                srcBitmap.recycle();
                srcBitmap = newBitmap;
            }
        } catch (OutOfMemoryError ex) {
        }
        return newBitmap;
    }
}
