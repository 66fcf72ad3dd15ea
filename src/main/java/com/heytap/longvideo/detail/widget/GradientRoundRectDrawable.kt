/*
 * Draws a rectangle, square or rounded, filled with a horizontal linear gradient and with an
 * optional gradient border, as an Android Drawable. draw fills the background from bgRect first
 * and then strokes the border from borderStyle on top. Both steps use one Paint whose style,
 * stroke width and shader are reset at each step. Rounded backgrounds are inset by the full border
 * width and the border by half its width, so a stroke centred on its path stays inside the bounds.
 * setAlpha and setColorFilter act on that shared Paint and so affect both layers.
 */
package com.heytap.longvideo.detail.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * 一个用于绘制带圆角的线性渐变矩形的 Drawable。
 *
 * 这个 Drawable 可以独立绘制背景和边框，使你能够实现诸如“透明背景 + 彩色渐变边框”之类的效果。
 *
 * @param bgRect 指定背景的渐变样式。
 * @param borderStyle 指定边框的绘制参数。
 */
class GradientRoundRectDrawable(
    private val bgRect: GradientStyle,
    private val borderStyle: GradientStyle? = null
) : Drawable() {

    /**
     * Shared by background and border; each drawing step overwrites style, strokeWidth and shader
     * before use.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Scratch rects reused on every draw and refilled from getBounds() in both drawing steps.
     */
    private val bounds = Rect()
    private val boundsF = RectF()

    private fun drawBackground(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        val radius = bgRect.cornerRadius
        bounds.set(getBounds())
        boundsF.set(bounds)
        // A radius of zero or less takes the plain drawRect path, which fills the full bounds with
        // no inset.
        if (radius <= 0) {
            paint.shader = createGradient(bgRect.colors, boundsF.left, boundsF.right)
            canvas.drawRect(bounds, paint)
        } else {
            paint.shader = createGradient(bgRect.colors, boundsF.left, boundsF.right)
            // 防止背景被边框挡住边框
            val inset = borderStyle?.strokeWidth ?: 0f
            boundsF.inset(inset, inset)
            canvas.drawRoundRect(boundsF, radius, radius, paint)
        }
    }

    /**
     * 绘制边框
     * @param canvas 画布
     */
    private fun drawBorder(canvas: Canvas) {
        borderStyle?.let {
            // A null strokeWidth returns from drawBorder here, so no border is drawn.
            val strokeWidth = it.strokeWidth ?: return
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            bounds.set(getBounds())
            boundsF.set(bounds)
            if (it.cornerRadius <= 0) {
                paint.shader = createGradient(it.colors, bounds.left.toFloat(), bounds.right.toFloat())
                canvas.drawRect(bounds, paint)
            } else {
                paint.shader = createGradient(it.colors, boundsF.left, boundsF.right)
                // A stroke is centred on its path, so an inset of half the width keeps it inside
                // the bounds; with 4px the path sits 2px in.
                val center = strokeWidth / 2
                boundsF.inset(center, center)
                canvas.drawRoundRect(boundsF, it.cornerRadius, it.cornerRadius, paint)
            }
        }
    }

    private fun createGradient(colors: IntArray, startX: Float, endX: Float): LinearGradient {
        // LinearGradient needs at least two colours, so empty input becomes fully transparent and
        // a single colour is doubled into a solid fill.
        val colorsWithFallback = when (colors.size) {
            0 -> intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
            1 -> intArrayOf(colors.first(), colors.first())
            else -> colors
        }
        // The gradient runs along x only; with null positions the colours are spaced evenly, and
        // CLAMP repeats the edge colours outside startX..endX.
        return LinearGradient(
            startX,
            0f,
            endX,
            0f,
            colorsWithFallback,
            null, // 均匀分布
            Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        // The border is drawn after the background so that it paints over it.
        drawBackground(canvas)
        drawBorder(canvas)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reports translucent, since gradient colours and alpha can let content show through.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
