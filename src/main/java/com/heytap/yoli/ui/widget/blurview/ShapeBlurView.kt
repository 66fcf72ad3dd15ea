package com.heytap.yoli.ui.widget.blurview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 毛玻璃背景：把所在页面中位于本视图下方的内容缩小后再放大绘制（缩放带来模糊），并裁成圆角形状。
 * 调用方需先用 [setContext] 交给所在的 Activity，否则不绘制任何内容。
 */
class ShapeBlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var activity: Activity? = null
    private var blurBitmap: Bitmap? = null
    private var capturing = false
    private val location = IntArray(2)
    private val decorLocation = IntArray(2)
    private val rect = RectF()
    private val shaderMatrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setContext(activity: Activity) {
        this.activity = activity
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 截取页面时会再次绘制到本视图，此时跳过，避免递归
        if (capturing || width <= 0 || height <= 0) {
            return
        }
        val decorView = activity?.window?.decorView ?: return
        val bitmapWidth = (width / DOWN_SAMPLE).coerceAtLeast(1)
        val bitmapHeight = (height / DOWN_SAMPLE).coerceAtLeast(1)
        val bitmap = blurBitmap?.takeIf { it.width == bitmapWidth && it.height == bitmapHeight }
            ?: Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888).also {
                blurBitmap?.recycle()
                blurBitmap = it
            }
        bitmap.eraseColor(0)
        getLocationInWindow(location)
        decorView.getLocationInWindow(decorLocation)
        val captureCanvas = Canvas(bitmap)
        captureCanvas.scale(bitmapWidth.toFloat() / width, bitmapHeight.toFloat() / height)
        captureCanvas.translate(
            (decorLocation[0] - location[0]).toFloat(),
            (decorLocation[1] - location[1]).toFloat()
        )
        capturing = true
        try {
            decorView.draw(captureCanvas)
        } finally {
            capturing = false
        }
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shaderMatrix.setScale(width.toFloat() / bitmapWidth, height.toFloat() / bitmapHeight)
        shader.setLocalMatrix(shaderMatrix)
        paint.shader = shader
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val radius = minOf(width, height) / 2f
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        paint.shader = null
        blurBitmap?.recycle()
        blurBitmap = null
    }

    companion object {
        private const val DOWN_SAMPLE = 8
    }
}
