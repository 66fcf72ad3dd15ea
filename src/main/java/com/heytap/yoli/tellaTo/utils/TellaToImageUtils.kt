/*
 * Loads an image through Glide as a Bitmap and returns it through a callback. For a portrait or
 * square image, the result is the bottom square of the image with rounded corners. The load goes
 * from loadSquareCornerBitmap to loadBitmap, then through BitmapLoadListener back to roundCorners
 * and cropAndRound.
 */
package com.heytap.yoli.tellaTo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import app.common3.BuildFlags
import app.log4.YoliLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object TellaToImageUtils {
    /**
     * Both debug log lines in the listener use this tag.
     */
    const val logTag: String = "DramaBitmapUtils"

    /**
     * The corner radius is cornerRadiusScale times the bitmap width, so the default 0.25 on a
     * 200px-wide image gives 50px corners. The callback receives null when the load fails.
     */
    fun loadSquareCornerBitmap(
        context: Context,
        url: String,
        cornerRadiusScale: Float = 0.25f,
        callback: (Bitmap?) -> Unit
    ) {
        loadBitmap(context, url) { bitmap ->
            if (bitmap != null) {
                callback(roundCorners(bitmap, cornerRadiusScale))
            } else {
                callback(null)
            }
        }
    }

    /**
     * 根据指定比例裁切 Bitmap 并应用圆角
     */
    private fun cropAndRound(bitmap: Bitmap, cornerRadiusScale: Float, ratio: Float = 1f): Bitmap {
        val bitmapWidth: Int = bitmap.width
        val bitmapHeight: Int = bitmap.height

        // 宽大于高，或高度不足以裁切时直接返回原始 bitmap
        if (bitmapWidth <= bitmapHeight) {
            // Example: with ratio 1, width 200 and height 300, targetHeight is 200, startY is 100,
            // and the bottom 200 rows are kept.
            val targetHeight: Float = bitmapWidth / ratio
            // With the default ratio of 1 this return is never reached, because height is at least
            // width in this branch. It matters only for a ratio below 1.
            if (bitmapHeight < targetHeight) return bitmap
            // toInt truncates, so a fractional target height loses up to one row.
            val cropHeight: Int = targetHeight.toInt()

            // 从底部裁切 cropHeight 高度
            val startY: Int = bitmapHeight - cropHeight
            val croppedBitmap: Bitmap = Bitmap.createBitmap(bitmap, 0, startY, bitmapWidth, cropHeight)

            // 创建裁切后的新的 Bitmap 对象，并设置为矩形尺寸
            val output: Bitmap = Bitmap.createBitmap(bitmapWidth, cropHeight, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(output)
            // The shader paints the cropped pixels, so drawRoundRect fills the rounded rectangle
            // with the image and leaves the ARGB_8888 corners transparent.
            val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = BitmapShader(croppedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }

            val rect: RectF = RectF(0f, 0f, bitmapWidth.toFloat(), cropHeight.toFloat())
            val radius: Float = bitmapWidth * cornerRadiusScale

            // 在裁切任务中进行圆角处理
            canvas.drawRoundRect(rect, radius, radius, paint)
            return output
        }
        return bitmap
    }

    private fun roundCorners(bitmap: Bitmap, cornerRadiusScale: Float): Bitmap {
        return cropAndRound(bitmap, cornerRadiusScale)
    }

    private fun loadBitmap(context: Context, url: String?, callback: (Bitmap?) -> Unit) {
        // submit() starts the load without a view target, and the Bitmap reaches callers only
        // through the listener.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(BitmapLoadListener(callback))
            .submit()
    }

    /**
     * 自定义 Glide 图片加载监听器
     */
    class BitmapLoadListener(private val callback: (Bitmap?) -> Unit) : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (BuildFlags.logEnabled) {
                YoliLog.debug(logTag, "onResourceReady")
            }
            // Bitmap 加载成功，回调加载到的 Bitmap
            callback(resource)
            // Returning true marks the result as handled, so Glide does not pass it on to the
            // submit target. The callback is its only consumer.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            if (BuildFlags.logEnabled) {
                YoliLog.debug(logTag, "onLoadFailed:" + e?.localizedMessage)
            }
            // A failure becomes null, and loadSquareCornerBitmap forwards that null unchanged.
            callback(null)
            return true
        }
    }
}
