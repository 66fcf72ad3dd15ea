/*
 * Turns an image file into PNG bytes below a byte limit. compressImageFile reads only the bounds
 * and estimates a power-of-two sample size from width x height x 4 bytes. compressWithSampling
 * then decodes at that sample size, and at each smaller one (a larger image) while the PNG still
 * fits, keeping the largest result that fits. When a decode overshoots the limit,
 * compressToSizeLimit binary-searches a scaled width for that bitmap instead. Null comes back when
 * no result fits or the input is unusable.
 */
package com.ixtavio.ca.share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩工具类
 */
public class ImageCompressor {


    /**
     * 压缩图片
     *
     * @param imageFilePath 图片路径
     * @param sizeLimit     限定大小
     * @return 图片数据
     */
    public static byte[] compressImageFile(String imageFilePath, final int sizeLimit) {
        if (TextUtils.isEmpty(imageFilePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The same
        // options object is reused later for the real decodes.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(imageFilePath, options);
        final int originWidth = options.outWidth;
        final int originHeight = options.outHeight;
        if (originWidth <= 0 || originHeight <= 0) {
            return null;
        }
        // Four bytes per pixel matches the ARGB_8888 config requested above. The estimate uses raw
        // pixel bytes, not the compressed PNG size.
        int originSize = 4;
        final int sampleSize = calcSampleSize(originWidth, originHeight, originSize, sizeLimit);
        if (sampleSize <= 0) {
            return null;
        }
        return compressWithSampling(imageFilePath, options, sizeLimit, sampleSize);
    }

    /**
     * 带采样率的图片压缩
     *
     * @param imageFilePath 图片路径
     * @param options       options
     * @param sizeLimit     限定大小
     * @param sampleSize    采样率
     * @return 图片数据
     */
    private static byte[] compressWithSampling(String imageFilePath, @NonNull BitmapFactory.Options options, final int sizeLimit, int sampleSize) {
        // Must be cleared, otherwise the decodes below would again return only bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        int recycledSize = 0;
        byte[] bestOrigin = null;
        while (sampleSize >= 1) {
            options.inSampleSize = sampleSize;
            Bitmap originBitmap = BitmapFactory.decodeFile(imageFilePath, options);
            if (originBitmap == null) {
                break;
            }
            byte[] originData = toPngBytes(originBitmap, 100);
            final int size = originData != null ? originData.length : 0;
            if (size <= 0) {
                recycleBitmap(originBitmap);
                break;
            }
            // Example: with sizeLimit 500000 and a start sample size of 4, a 300000-byte PNG is
            // kept and sample size 2 is tried next. If that gives 700000 bytes, the 2x bitmap is
            // scaled down by compressToSizeLimit, and the 4x bytes become the fallback.
            if (size < sizeLimit) {
                //记录限制以内最大的数据，再用更小的采样率（更大的图）继续尝试
                if (size > recycledSize) {
                    bestOrigin = originData;
                    recycledSize = size;
                }
                // Halving 1 gives 0, which ends the loop with the best fitting bytes found so far.
                sampleSize = sampleSize >> 1;
                recycleBitmap(originBitmap);
                continue;
            }
            //压缩到大小限制以内
            byte[] compressData = compressToSizeLimit(originBitmap, sizeLimit);
            recycleBitmap(originBitmap);
            if (compressData != null) {
                return compressData;
            }
            break;
        }
        return bestOrigin;
    }


    /**
     * 二分法快速压缩到指定大小范围
     *
     * @param originBitmap 原图
     * @param sizeLimit    文件大小限制，字节
     * @return 压缩后的图片字节数组
     */
    private static byte[] compressToSizeLimit(Bitmap originBitmap, final int sizeLimit) {
        if (originBitmap == null || originBitmap.isRecycled()) {
            return null;
        }
        final int srcWidth = originBitmap.getWidth();
        final int srcHeight = originBitmap.getHeight();
        if (srcWidth <= 0 || srcHeight <= 0) {
            return null;
        }
        int bestSizeValue = 0;
        byte[] bestBytes = null;
        int newWidth;
        int newHeight;
        int minWidth = 0;
        int maxWidth = srcWidth;
        int maxTryCount = 10;
        while (minWidth < maxWidth && maxTryCount-- > 0) {
            // Takes the upper middle of the range so the search always moves. For srcWidth 800 the
            // first try is 0 + (801 >> 1) = 400. If that fits, the next try is 400 + (401 >> 1) =
            // 600; otherwise max becomes 400 and the next try is 200.
            newWidth = minWidth + ((maxWidth - minWidth + 1) >> 1);
            // Height keeps the aspect ratio with integer division: 800 x 600 scaled to width 400
            // gives 400 * 600 / 800 = 300. A very thin image can round to 0, which stops the
            // search.
            newHeight = newWidth * srcHeight / srcWidth;
            if (newWidth <= 0 || newHeight <= 0) {
                break;
            }
            Bitmap newBitmap = Bitmap.createScaledBitmap(originBitmap, newWidth, newHeight, false);
            if (newBitmap == null) {
                break;
            }
            byte[] bytes = toPngBytes(newBitmap, 100);
            // createScaledBitmap can hand back the source bitmap itself when the size is
            // unchanged, which can happen once newWidth reaches srcWidth. The source is recycled
            // by the caller, not here.
            if (newBitmap != originBitmap) {
                recycleBitmap(newBitmap);
            }
            final int size = bytes != null ? bytes.length : 0;
            if (size <= 0) {
                break;
            }
            if (size < sizeLimit) {
                if (size > bestSizeValue) {
                    bestSizeValue = bytes.length;
                    bestBytes = bytes;
                }
                // Stops once the best fitting result is within 2000 bytes under the limit.
                // Otherwise the search runs at most 10 rounds and returns the largest fitting
                // bytes, or null if none fit.
                if (sizeLimit - bestSizeValue <= 2000) {
                    //已足够接近大小限制，停止尝试
                    break;
                }
                minWidth = newWidth;
            } else {
                maxWidth = newWidth;
            }
        }
        return bestBytes;
    }

    private static byte[] toPngBytes(Bitmap bitmap, int quality) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        return baos.toByteArray();
    }

    private static void recycleBitmap(Bitmap originBitmap) {
        if (originBitmap != null) {
            originBitmap.recycle();
        }
    }

    /**
     * 计算采样率
     *
     * @param width           图片宽
     * @param height          图片高
     * @param bytesPerPixel   每个像素的字节数
     * @param sizeLimitOrigin 大小限制
     * @return 返回在最大采样率限制32以内的采样率大小
     */
    private static int calcSampleSize(int width, int height, int bytesPerPixel, int sizeLimitOrigin) {
        // A negative limit yields 0, which makes compressImageFile return null.
        if (sizeLimitOrigin < 0) {
            return 0;
        }
        int maxSampleSize = 32;
        for (int sampleSize = 1; sampleSize <= maxSampleSize; sampleSize *= 2) {
            // Tries 1, 2, 4, 8, 16 and 32 and returns the first that fits. For 1000 x 1000 at 4
            // bytes, 4000000 fails against a 500000 limit at 1 (500000) and at 2 (2000000), and
            // passes at 4 (8000000).
            if ((width * height * bytesPerPixel) < (sizeLimitOrigin * sampleSize * sampleSize)) {
                return sampleSize;
            }
        }
        return 0;
    }

}
