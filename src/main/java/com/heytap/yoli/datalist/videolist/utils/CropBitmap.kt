/*
 * Crops bitmaps to a target width-to-height ratio, and loads a bitmap through ImageManager for a
 * transform supplied by the caller. Both crop functions keep the full length on the side that
 * already fits and cut the other. cropBitmap centers horizontal cuts and places vertical ones by
 * cutStart within the leftover height. cropBitmapSafe measures cutStart against the full height
 * and falls back to the full height if the region would overrun.
 */
package com.heytap.yoli.datalist.videolist.utils

import android.content.Context
import android.graphics.Bitmap
import com.heytap.common.image.ImageManager
import app.log4.YoliLog

class CropBitmap {
    companion object {
        const val TAG = "CropBitmap"

        fun cropBitmap(bitmap: Bitmap, aspectRatioWH: Float, cutStart: Float): Bitmap? {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val bitmapAspectRatioWH = bitmapWidth.toFloat() / bitmapHeight

            var bitmapCroppedWidth: Int = bitmapWidth
            var bitmapCroppedHeight: Int = bitmapHeight
            var bitmapCroppedX = 0
            var bitmapCroppedY = 0
            // If the bitmap is at least as tall as the target ratio, keep full width and cut
            // height: 1000x2000 at ratio 1.0 gives height 1000, and cutStart 0.5 gives y =
            // 1000*0.5 = 500. Otherwise keep height and center horizontally: 2000x1000 at 1.0
            // gives width 1000 and x 500. A cutStart above 1 pushes the region past the bottom,
            // which Bitmap.createBitmap rejects.
            if (bitmapAspectRatioWH <= aspectRatioWH) {
                bitmapCroppedHeight = (bitmapWidth / aspectRatioWH).toInt()
                bitmapCroppedY = ((bitmapHeight - bitmapCroppedHeight) * cutStart).toInt()
            } else {
                bitmapCroppedWidth = (bitmapHeight * aspectRatioWH).toInt()
                bitmapCroppedX = (bitmapWidth - bitmapCroppedWidth) / 2
            }

            if (bitmapCroppedX < 0) {
                bitmapCroppedX = 0
            }
            if (bitmapCroppedY < 0) {
                bitmapCroppedY = 0
            }

            if (bitmapCroppedWidth > bitmapWidth) {
                bitmapCroppedWidth = bitmapWidth
            }

            if (bitmapCroppedHeight > bitmapHeight) {
                bitmapCroppedHeight = bitmapHeight
            }

            return Bitmap.createBitmap(
                bitmap,
                bitmapCroppedX,
                bitmapCroppedY,
                bitmapCroppedWidth,
                bitmapCroppedHeight
            )
        }

        /**
         * Returns null for a recycled bitmap instead of cropping it.
         */
        fun cropBitmapSafe(bitmap: Bitmap, aspectRatioWH: Float, cutStart: Float): Bitmap? {
            if (bitmap.isRecycled) {
                return null
            }

            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val bitmapAspectRatioWH = bitmapWidth.toFloat() / bitmapHeight

            var bitmapCroppedWidth: Int = bitmapWidth
            var bitmapCroppedHeight: Int = bitmapHeight
            var bitmapCroppedX = 0
            var bitmapCroppedY = 0
            if (bitmapAspectRatioWH <= aspectRatioWH) {
                bitmapCroppedHeight = (bitmapWidth / aspectRatioWH).toInt()
                // The offset is a fraction of the whole height: 1000x2000 at ratio 1.0 with
                // cutStart 0.25 gives y 500 and rows 500 to 1500.
                bitmapCroppedY = (bitmapHeight * cutStart).toInt()
            } else {
                bitmapCroppedWidth = (bitmapHeight * aspectRatioWH).toInt()
                bitmapCroppedX = (bitmapWidth - bitmapCroppedWidth) / 2
            }

            if (bitmapCroppedX < 0) {
                bitmapCroppedX = 0
            }
            if (bitmapCroppedY < 0) {
                bitmapCroppedY = 0
            }

            if ((bitmapCroppedX + bitmapCroppedWidth) >= bitmapWidth) {
                bitmapCroppedWidth = bitmapWidth
                bitmapCroppedX = 0
            }

            // An overrun or an exact fit resets to the full height at y 0: cutStart 0.5 gives
            // 1000+1000 >= 2000, so the whole height is returned.
            if ((bitmapCroppedY + bitmapCroppedHeight) >= bitmapHeight) {
                bitmapCroppedHeight = bitmapHeight
                bitmapCroppedY = 0
            }

            return Bitmap.createBitmap(
                bitmap,
                bitmapCroppedX,
                bitmapCroppedY,
                bitmapCroppedWidth,
                bitmapCroppedHeight
            )
        }

        /**
         * Only a non-null loaded bitmap reaches the callback, passed through transform first and
         * then to onResult. On error only a log line is written and the callback is never called.
         */
        fun requestFrescoCacheBitmap(url: String, context: Context, iBitmapCallback: BitmapCallback) {
            ImageManager.getInstance().loadBitmapImage(context, url).subscribe(
                {
                    it?.let {
                        iBitmapCallback.onResult(iBitmapCallback.transform(it))
                    }
                }, {
                    YoliLog.error(TAG, "requestFrescoCacheBitmap fail")
                }
            )
        }
    }

    interface BitmapCallback {
        fun onResult(transformedBitmap: Bitmap)

        /**
         * 对位图进行变换
         */
        fun transform(originalBitmap: Bitmap): Bitmap
    }
}
