/*
 * Draws a circular progress ring around the image content: a filled disc beneath the drawable,
 * then a full track ring and a clockwise progress arc on top. Colours, stroke width and arc radius
 * come from styled attributes, with the defaults kept when an attribute is absent. Setting process
 * or total recomputes the sweep angle from their ratio and requests a redraw. onLayout derives the
 * centre, radius and arc bounds from the view size, so drawing uses the bounds from the latest
 * layout.
 */
package com.heytap.longvideo.activity.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.heytap.common.utils.getDp
import com.heytap.yoli.R

class ProcessCloseView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :  AppCompatImageView(context, attrs, defStyle){

    private var maxRadius: Float = 0F// 总半径
    private var centerX: Float = 0F
    private var centerY: Float = 0F
    private var arcRadius: Float = 0F// 进度条半径
    private var trackColor = Color.parseColor("#1A000000")
    /**
     * Degrees of the progress arc, from 0 up to 360 when total is positive.
     */
    private var sweepAngle = 0F// 进度条度数
    private var progressColor = Color.parseColor("#8A000000")
    private var fillColor = Color.parseColor("#FF000000")
    private var strokeWidth =  getDp(1.5)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var arcBounds = RectF()


    var process: Long = 0//当前时间
        set(value) {
            field = value
            sweepAngle = getProcessAngle()
            invalidate()
        }

    /**
     * Both setters recompute sweepAngle immediately, so assigning total then process, or the
     * reverse, gives the same final angle.
     */
    var total: Long = 6//总时长
        set(value) {
            field = value
            sweepAngle = getProcessAngle()
            invalidate()
        }

    init {
        // 按样式属性的下标读取颜色和尺寸
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProcessCloseView)
        trackColor = array.getColor(1, trackColor)
        progressColor = array.getColor(3, progressColor)
        strokeWidth = array.getDimensionPixelSize(4, strokeWidth)
        // A radius of 0 here means "fit to the view", which onLayout resolves once the size is
        // known.
        arcRadius = array.getDimensionPixelSize(2, arcRadius.toInt()).toFloat()
        fillColor = array.getColor(0, fillColor)
        array.recycle()
        paint.isAntiAlias = true
    }

    // 画外面进度的那一圈效果
    private fun drawProgress(canvas: Canvas?) {
        canvas?.save()
        paint.color = progressColor
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        // Rotating by -90 degrees about the centre moves the arc start from 3 o'clock to 12
        // o'clock, so progress grows clockwise from the top.
        canvas?.rotate(-90F, centerX, centerY)
        canvas?.drawArc(arcBounds, 360f, sweepAngle, false, paint)
        canvas?.restore()
    }

    // 画一圈背景
    private fun drawTrack(canvas: Canvas?) {
        canvas?.save()
        paint.color = trackColor
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        canvas?.drawArc(arcBounds, 0F, 360F, false, paint)
        canvas?.restore()
    }

    // 画背景内部的圆
    private fun drawDisc(canvas: Canvas?) {
        canvas?.save()
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        // A full 360-degree arc with FILL style and no centre line paints a solid disc over the
        // same bounds as the rings.
        canvas?.drawArc(arcBounds, 0F, 360F, false, paint)
        canvas?.restore()
    }

    override fun onDraw(canvas: Canvas) {
        // The disc is drawn before super.onDraw so it sits under the image, while the track and
        // progress are drawn after it, on top.
        drawDisc(canvas)
        super.onDraw(canvas)
        drawTrack(canvas)
        drawProgress(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        maxRadius = minOf(w, h) / 2F
        centerX = w / 2F
        centerY = h / 2F
        // 如果arcRadius为0或者大于自身减去strokeWidth的长度， 就默认从自身
        arcRadius = when {
            // For a 40x40 view with strokeWidth 4, maxRadius is 20 and arcRadius becomes 16; the
            // bounds span 2 to 38, so the stroke centred at radius 18 covers 16 to 20 and stays
            // inside the view.
            arcRadius == 0F || arcRadius > maxRadius - strokeWidth  -> maxRadius - strokeWidth
            else -> arcRadius
        }
        arcBounds = RectF(
            centerX - arcRadius - strokeWidth / 2,
            centerY - arcRadius - strokeWidth / 2,
            centerX + arcRadius + strokeWidth / 2,
            centerY + arcRadius + strokeWidth / 2
        )
    }

    private fun getProcessAngle(): Float {
        val processAdjust = maxOf(process, 0L)  // Ensure process is non-negative

        // Clamp the process to the total duration so a finished countdown draws a full circle
        val normalizedProcess = minOf(processAdjust, total)

        // Calculate the angle based on the normalized process
        return (normalizedProcess * 360f / total.toFloat())
    }
}
