/*
 * Decodes an image file scaled to fit a requested box, rotates it by its EXIF orientation tag, and
 * re-encodes it in memory. compressToStream drives the flow. It asks decodeSampledBitmap for a
 * bitmap bounded by the screen's short and long sides, then encodes it at quality 80 in the format
 * picked from the file extension. decodeSampledBitmap reads the bounds first, derives a target
 * size, gets an integer sample size from calculateInSampleSize, decodes, and then draws into a
 * bitmap of exactly the target size. The object holds no mutable state; only constants are shared.
 */
package com.heytap.unified.comment.inner.android_impl.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import app.config9.LogDispatcher
import com.heytap.unified.comment.interaction.util.ScreenUtil2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 图片文件压缩工具。
 */
object ImageFileUtil {
    private const val TAG = "ImageCompressor"
    private const val GIF_EXTENSION = "gif"
    /**
     * Quality 80 affects JPEG and WEBP output; PNG is lossless and ignores the quality value.
     */
    private const val COMPRESS_QUALITY = 80
    private val DEFAULT_CONFIG = Bitmap.Config.ARGB_8888

    /**
     * Divisor for the kilobyte figures in logs and in getImageFileSize; integer division
     * truncates, so 1500 bytes reports as 1k.
     */
    const val KB_SIZE = 1024

    /**
     * Sample size is the smaller side ratio rounded down, then raised until the pixel count is at
     * most twice the target. Example: 4000x3000 into 1080x810 gives 3, so 1333x1000 = 1333000
     * pixels, under 2*1080*810 = 1749600.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, maxWidth: Int, maxHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > maxHeight || width > maxWidth) {
            val heightRatio = (height.toFloat() / maxHeight.toFloat()).toInt()
            val widthRatio = (width.toFloat() / maxWidth.toFloat()).toInt()
            // The smaller ratio keeps the tighter side from being shrunk below the box. Truncation
            // can give 0: 900 high into 1000 and 1500 wide into 1000 gives min(0, 1) = 0. The loop
            // then divides by zero, gets Infinity and raises the value to 1.
            inSampleSize = min(heightRatio, widthRatio)
        }

        val totalPixels = (width * height).toFloat()
        val maxTotalPixels = (maxWidth * maxHeight * 2).toFloat()
        // 增大采样率，直到像素数不超过目标像素数的两倍
        while (totalPixels / (inSampleSize * inSampleSize) > maxTotalPixels) {
            inSampleSize++
        }

        return inSampleSize
    }

    /**
     * With no dot, lastIndexOf gives -1 and the whole path is returned; a trailing dot gives null.
     * The extension is returned in lowercase.
     */
    private fun getFileExtension(filePath: String): String? {
        val dotPos = filePath.lastIndexOf(".")
        if (dotPos == filePath.length - 1) {
            return null
        }
        return filePath.substring(dotPos + 1).lowercase()
    }

    /**
     * Any extension other than "png" or "webp" in any letter case, including null, falls back to JPEG.
     */
    private fun getCompressFormat(filePath: String): Bitmap.CompressFormat {
        return when (getFileExtension(filePath)) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
    }

    /**
     * The short side is passed as width and the long side as height, so the bound is always
     * portrait-shaped. If decoding fails the bitmap is null, compress is skipped and an empty
     * stream is returned.
     */
    fun compressToStream(context: Context, filePath: String): ByteArrayInputStream {
        val bitmap = decodeSampledBitmap(
            filePath,
            ScreenUtil2.getScreenShortSide(context) * 1f,
            ScreenUtil2.getScreenLongSide(context) * 1f,
            DEFAULT_CONFIG
        )
        val fos = ByteArrayOutputStream()
        bitmap?.compress(getCompressFormat(filePath), COMPRESS_QUALITY, fos)
        val ret = fos.toByteArray()
        LogDispatcher.logInfo(TAG, "compressed size = ${ret.size / KB_SIZE}k")
        return ByteArrayInputStream(ret)
    }

    /**
     * The size is given in whole kilobytes, truncated; File.length reports 0 for a missing file,
     * so a missing path yields 0.
     */
    fun getImageFileSize(filePath: String): Long {
        val fileSize = File(filePath).length() / KB_SIZE
        LogDispatcher.logInfo(TAG, "getImageFileSize = ${fileSize}k")
        return fileSize
    }

    /**
     * create a bitmap，auto rotate bitmap by exif info
     * @param  filePath: file absolute path
     * @param  reqWidth: expect width
     * @param  reqHeight: expect height
     * @param  bitmapConfig: bitmap's config
     */
    fun decodeSampledBitmap(filePath: String?, reqWidth: Float, reqHeight: Float, bitmapConfig: Bitmap.Config?): Bitmap? {

        // The first pass only fills outWidth and outHeight, without allocating pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // try best to prevent decode bitmap fail
        var bitmap = BitmapFactory.decodeFile(filePath, options)
        if (bitmap == null) {
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(filePath)
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            } catch (notFound: FileNotFoundException) {
                notFound.printStackTrace()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            } finally {
                inputStream?.close()
            }
        }

        // A failed bounds read leaves these at -1, which the next check catches.
        val tmpWidth = options.outWidth
        val tmpHeight = options.outHeight

        val destWidth: Int
        val destHeight: Int

        // ensure bitmap is useful, try again
        if (tmpWidth < 0 || tmpHeight < 0) {
            // This fallback decodes the full image just to learn its size; if that also fails, the
            // method returns null.
            val tmp = BitmapFactory.decodeFile(filePath) ?: return null
            destWidth = tmp.width
            destHeight = tmp.height
        } else {
            destWidth = tmpWidth
            destHeight = tmpHeight
        }

        // Example: a 4000x3000 photo into a 1080x2340 box gives widthRatio 1.333, above reqRatio
        // 0.4615. Width is pinned to 1080 and height becomes 1080/4000*3000 = 810.
        val widthRatio = destWidth / destHeight.toFloat()
        val reqRatio = reqWidth / reqHeight
        var outWidth = destWidth
        var outHeight = destHeight

        // Images already inside the box keep their own size, so nothing is upscaled.
        if (destHeight > reqHeight || destWidth > reqWidth) {
            // scale down to fit into the requested size, keeping the aspect ratio
            when {
                widthRatio < reqRatio -> {
                    outWidth = (reqHeight / destHeight * destWidth).toInt()
                    outHeight = reqHeight.toInt()
                }
                widthRatio > reqRatio -> {
                    outHeight = (reqWidth / destWidth * destHeight).toInt()
                    outWidth = reqWidth.toInt()
                }
                else -> {
                    outHeight = reqHeight.toInt()
                    outWidth = reqWidth.toInt()
                }
            }
        }

        // calculateInSampleSize reads the source size still held in options. The decoder may round
        // the sample size down to a power of two, so the decoded bitmap can be larger than the
        // target; the canvas scaling below absorbs the difference.
        options.inSampleSize = calculateInSampleSize(options, outWidth, outHeight)
        options.inJustDecodeBounds = false

        // temporary buffer used while decoding
        options.inTempStorage = ByteArray(16 * 1024)

        // An out-of-memory error in either decode is caught and leaves bitmap null, which makes
        // the method return null below.
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options)
            // try again
            if (bitmap == null) {
                var retryStream: InputStream? = null
                try {
                    retryStream = FileInputStream(filePath)
                    bitmap = BitmapFactory.decodeStream(retryStream, null, options)
                } catch (e2: FileNotFoundException) {
                    e2.printStackTrace()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                } finally {
                    retryStream?.close()
                }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        if (bitmap == null) {
            return null
        }

        // create the bitmap that what we need size
        var result: Bitmap? = null
        try {
            // The output has exactly the target size and the decoded bitmap is drawn into it
            // scaled; a null bitmapConfig throws here.
            result = Bitmap.createBitmap(outWidth, outHeight, bitmapConfig!!)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        if (result == null) {
            return null
        }

        // zoom bitmap
        val ratioX = outWidth / options.outWidth.toFloat()
        val ratioY = outHeight / options.outHeight.toFloat()
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, 0f, 0f)
        val canvas = Canvas(result!!)
        canvas.setMatrix(scaleMatrix)
        // The filter flag gives bilinear sampling while scaling.
        canvas.drawBitmap(bitmap!!, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))

        // With no path there is no EXIF to read, so the unrotated result is returned.
        if (filePath == null) {
            return result
        }

        // rotate by exif info
        try {
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            val matrix = Matrix()
            // Only the three pure rotations change the matrix. Mirrored or undefined orientations
            // leave it as identity. Turning by 90 or 270 swaps the result's width and height.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            // An EXIF read failure is caught, and the scaled but unrotated bitmap is returned.
            result = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The check uses the extension alone, lowercased, so a GIF stored under another extension is
     * not detected.
     */
    fun isGifFile(filePath: String): Boolean {
        return getFileExtension(filePath) == GIF_EXTENSION
    }
}
