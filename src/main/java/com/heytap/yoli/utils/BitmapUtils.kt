/*
 * Loads a cover image and turns it into a notification picture. The picture is the bottom slice of
 * a portrait image with a fixed width-to-height ratio, redrawn with rounded corners. Images that
 * cannot supply that slice are passed through unchanged.
 */
package com.heytap.yoli.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.heytap.common.image.utils.BitmapUtilsKt
import app.log4.YoliLog

object BitmapUtils {

    private fun getBottomBitmap(
        source: Bitmap,
        cornerRadiusRatio: Float,
        aspectRatio: Float = 1f,
    ): Bitmap {
        // 0. 边界检查
        if (source.width > source.height) {
            // Landscape images are returned as they are, without cropping or rounding.
            return source
        }
        // An image shorter than the needed height is also returned as it is.
        if (source.height < source.width / aspectRatio) {
            return source
        }
        // 1. 计算目标高度（基于宽度和宽高比）
        val targetWidth = source.width
        // For a 160-wide source and ratio 16/22, the height is 160 / (16/22) = 220. A 160x300
        // image then starts at row 300 - 220 = 80 and keeps rows 80 to 299.
        val targetHeight = (source.width / aspectRatio).toInt()

        // 2. 计算裁剪的Y坐标（从底部开始）
        val startY = source.height - targetHeight

        // 3. 裁剪底部区域
        val croppedBitmap = Bitmap.createBitmap(
            source,
            0,  // X坐标
            startY,  // Y坐标（底部开始）
            targetWidth,
            targetHeight
        )
        // A new ARGB_8888 bitmap starts transparent, so the area outside the rounded corners stays
        // transparent.
        val output = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader paints the cropped pixels, and the rounded rectangle acts as the mask.
            shader = BitmapShader(
                croppedBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
        }

        val rect = RectF(0f, 0f, targetWidth.toFloat(), targetHeight.toFloat())
        // The radius scales with width. With ratio 1/8, a 160-wide crop gets 20 px corners.
        val radius = targetWidth * cornerRadiusRatio

        canvas.drawRoundRect(rect, radius, radius, paint)

        return output
    }

    suspend fun loadNotificationBitmap(
        context: Context,
        cover: String,
        width: Int,
        height: Int
    ): Bitmap? {
        // A null load gives null. A recycled bitmap returns null from the whole function, because
        // the return inside the let block exits the enclosing function.
        return BitmapUtilsKt.getBitmap(context, cover, width, height)?.let { bitmap ->
            if (bitmap.isRecycled) {
                YoliLog.debug("TellaToConverter", "loadNotificationBitmap failed for bitmap.isRecycled")
                return null
            }
            // Asks for a 16:22 width-to-height slice with a corner radius of one eighth of the
            // width.
            getBottomBitmap(bitmap, 1f / 8, (16f / 22))
        }
    }
}
