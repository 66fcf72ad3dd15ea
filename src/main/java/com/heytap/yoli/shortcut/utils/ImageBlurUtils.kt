package com.heytap.yoli.shortcut.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Bitmap helpers for shortcut icons and guide cards: drawable to bitmap, rounded corners, blur.
 */
object ImageBlurUtils {

    /** Corner radius as a share of the shorter side, close to a launcher icon's rounding. */
    private const val CORNER_RATIO = 0.2f

    /** The blur works on a copy scaled down by this factor, then scaled back up. */
    private const val BLUR_SCALE = 8

    private const val BLUR_RADIUS = 2

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new bitmap of its
     * intrinsic size (1x1 when it has none). A null drawable gives a 1x1 transparent bitmap.
     */
    @JvmStatic
    fun drawable2Bitmap(drawable: Drawable?): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 1
        val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable?.let {
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    /**
     * A copy of the bitmap with rounded corners; the radius is a fixed share of the shorter side.
     */
    @JvmStatic
    fun getRoundCornerBitmap(bitmap: Bitmap, context: Context): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = minOf(bitmap.width, bitmap.height) * CORNER_RATIO
        canvas.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        return output
    }

    /**
     * A blurred copy of the bitmap as a drawable: the bitmap is scaled down, box-blurred and
     * scaled back to its size.
     */
    @JvmStatic
    fun applyBlur(context: Context, bitmap: Bitmap): Drawable {
        val smallWidth = (bitmap.width / BLUR_SCALE).coerceAtLeast(1)
        val smallHeight = (bitmap.height / BLUR_SCALE).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(bitmap, smallWidth, smallHeight, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        boxBlur(small, BLUR_RADIUS)
        val blurred = Bitmap.createScaledBitmap(small, bitmap.width.coerceAtLeast(1), bitmap.height.coerceAtLeast(1), true)
        return BitmapDrawable(context.resources, blurred)
    }

    /** Averages each pixel with its neighbours within radius, rows then columns. */
    private fun boxBlur(bitmap: Bitmap, radius: Int) {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        blurPass(pixels, tmp, w, h, radius, true)
        blurPass(tmp, pixels, w, h, radius, false)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    private fun blurPass(src: IntArray, dst: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean) {
        for (y in 0 until h) {
            for (x in 0 until w) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in -radius..radius) {
                    val sx = if (horizontal) (x + k).coerceIn(0, w - 1) else x
                    val sy = if (horizontal) y else (y + k).coerceIn(0, h - 1)
                    val c = src[sy * w + sx]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                    n++
                }
                dst[y * w + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
