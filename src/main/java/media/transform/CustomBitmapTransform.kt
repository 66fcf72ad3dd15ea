/*
 * Glide transformation that center-crops ordinary bitmaps to the exact requested size and
 * uniformly scales extreme-ratio bitmaps to fit inside it without cropping. Both paths take a
 * pooled bitmap with the source config, copy the alpha flag and draw through drawWithMatrix. That
 * draw holds a lock that is a real ReentrantLock only on the listed device models and a no-op
 * elsewhere. All instances compare equal and share one cache id, so Glide's caches treat them as a
 * single transformation.
 */
package media.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.common3.BuildFlags
import logging.VideoLog
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.heytap.video.unified.utils.DeviceCollectionUtil
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CustomBitmapTransform : BitmapTransformation() {

    public override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The zero checks come first because isExtremeAspectRatio divides by the height.
        return if (toTransform.width != 0 && toTransform.height != 0
            && AspectRatio.isExtremeAspectRatio(toTransform.width, toTransform.height)
        ) {
            // images with an extreme aspect ratio are scaled to fit instead of being cropped
            downscale(pool, toTransform, outWidth, outHeight)
        } else {
            // zero-sized and 'normal' images are center-cropped
            centerCrop(pool, toTransform, outWidth, outHeight)
        }
    }

    /**
     * Every CustomBitmapTransform equals every other, and hashCode comes from the constant
     * cacheId, so equal instances also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CustomBitmapTransform) true else false
    }

    override fun hashCode(): Int {
        return CustomBitmapTransform.cacheId.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CustomBitmapTransform.cacheIdBytes)
    }

    private fun centerCrop(pool: BitmapPool, bitmap: Bitmap, width: Int, height: Int): Bitmap {
        // Returns the input itself when it already has the target size.
        if (bitmap.width == width && bitmap.height == height) return bitmap

        val matrix = Matrix()

        var scale: Float
        var dx = 0f
        var dy = 0f

        // Cross-multiplying compares the aspect ratios without division. A relatively wider source
        // is scaled by height and centred with dx; otherwise width decides and dy centres it.
        // Example: 400x200 into 100x100 gives scale 0.5, scaled width 200 and dx -50.
        if (bitmap.width * height > width * bitmap.height) {
            scale = height / bitmap.height.toFloat()
            dx = (width - bitmap.width * scale) * 0.5f
        } else {
            scale = width / bitmap.width.toFloat()
            dy = (height - bitmap.height * scale) * 0.5f
        }

        matrix.setScale(scale, scale)
        // Offsets become whole pixels by adding 0.5 and truncating toward zero.
        matrix.postTranslate(
            (dx + 0.5f).toInt().toFloat(),
            (dy + 0.5f).toInt().toFloat()
        )

        // The config falls back to ARGB_8888 when the source reports none.
        val result = pool.get(width, height, resolveConfig(bitmap))
        copyAlpha(bitmap, result)

        CustomBitmapTransform.drawWithMatrix(bitmap, result, matrix)
        return result
    }

    private fun downscale(
        pool: BitmapPool,
        bitmap: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {
        if (bitmap.width == width && bitmap.height == height) {
            if (BuildFlags.isDebug) {
                VideoLog.debug(
                    CustomBitmapTransform.tag,
                    "requested target size matches input, returning input"
                )
            }
            return bitmap
        }

        // The smaller axis ratio keeps the whole image inside the request at its own aspect ratio.
        // Example: 1000x200 into 300x300 gives min(0.3, 1.5) = 0.3, so 300x60.
        val minPct = Math.min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())

        val recalcWidth = bitmap.width * minPct
        val recalcHeight = bitmap.height * minPct
        val roundedRecalcWidth = Math.round(recalcWidth)
        val roundedRecalcHeight = Math.round(recalcHeight)

        // If the rounded scaled size equals the source size, the input is returned unchanged.
        if (bitmap.width == roundedRecalcWidth && bitmap.height == roundedRecalcHeight) {
            if (BuildFlags.isDebug) {
                VideoLog.debug(
                    CustomBitmapTransform.tag,
                    "adjusted target size matches input, returning input"
                )
            }
            return bitmap
        }

        // Truncation here, unlike the rounding above, can make the pooled bitmap one pixel
        // smaller.
        val adjustedWidth = (bitmap.width * minPct).toInt()
        val adjustedHeight = (bitmap.height * minPct).toInt()
        val result = pool.get(adjustedWidth, adjustedHeight, resolveConfig(bitmap))
        copyAlpha(bitmap, result)

        if (BuildFlags.isDebug) {
            VideoLog.debug(
                CustomBitmapTransform.tag,
                "adjusted target size matches input, returning input"
            )
            VideoLog.debug(CustomBitmapTransform.tag, "request: $width" + "x" + "$height")
            VideoLog.debug(
                CustomBitmapTransform.tag,
                "toFit:   " + "${bitmap.width}" + "x" + "${bitmap.height}"
            )
            VideoLog.debug(
                CustomBitmapTransform.tag,
                "toReuse: " + "${result.width}" + "x" + "${result.height}"
            )
            VideoLog.debug(CustomBitmapTransform.tag, "minPct:   $minPct")
        }

        val matrix = Matrix()
        matrix.setScale(minPct, minPct)
        CustomBitmapTransform.drawWithMatrix(bitmap, result, matrix)
        return result
    }

    /**
     * Lock and unlock do nothing and tryLock always succeeds, so drawWithMatrix makes the same
     * calls on every device. newCondition is unsupported.
     */
    class NoOpLock : Lock {
        override fun lock() { }

        override fun lockInterruptibly() { }

        override fun newCondition(): Condition {
            throw UnsupportedOperationException("Should not be called")
        }

        override fun tryLock(): Boolean {
            return true
        }

        override fun tryLock(
            time: Long,
            unit: TimeUnit
        ): Boolean {
            return true
        }

        override fun unlock() { }
    }

    companion object {
        private const val paintFlags = Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG
        private val paint = Paint(paintFlags)
        private const val tag = "CustomBitmapTransform"
        private val lock: Lock

        init {
            val devices: MutableSet<String> = HashSet(listOf(
                "XT1085", "XT1092", "XT1093", "XT1094", "XT1095", "XT1096",
                "XT1097", "XT1098", "XT1031", "XT1028", "XT937C",
                "XT1032", "XT1008",
                "XT1033", "XT1035", "XT1034", "XT939G",
                "XT1039", "XT1040", "XT1042", "XT1045",
                "XT1063", "XT1064", "XT1068", "XT1069", "XT1072", "XT1077", "XT1078", "XT1079"
            ))

             // Chosen once when the companion initialises. Devices whose type is in the set share
             // one ReentrantLock, so their draws run one at a time.
             lock = if (devices.contains(DeviceCollectionUtil.getDeviceType())) {
                 ReentrantLock()
             } else {
                 CustomBitmapTransform.NoOpLock()
             }
         }

        private const val cacheId = "com.bumptech.glide.load.resource.bitmap.CustomBitmapTransform"
        private val cacheIdBytes = cacheId.toByteArray(Key.CHARSET)
        /**
         * Draws through a temporary Canvas and then detaches the target from it. The finally block
         * releases the lock even if drawing throws.
         */
        private fun drawWithMatrix(source: Bitmap, target: Bitmap, matrix: Matrix) {
            CustomBitmapTransform.lock.lock()
            try {
                val canvas = Canvas(target)
                canvas.drawBitmap(source, matrix, CustomBitmapTransform.paint)
                CustomBitmapTransform.recycleCanvas(canvas)
            } finally {
                CustomBitmapTransform.lock.unlock()
            }
        }

        private fun recycleCanvas(canvas: Canvas) {
            canvas.setBitmap(null)
        }

        private fun resolveConfig(bitmap: Bitmap) = bitmap.config ?: Bitmap.Config.ARGB_8888

        private fun copyAlpha(from: Bitmap, to: Bitmap) {
            to.setHasAlpha(from.hasAlpha())
        }

    }
}
