/*
 * A Lottie animation view that can paint a filled red dot in its top-right corner over the
 * animation. Whether the dot appears is read once at construction from a styled attribute, and
 * only the value 1 shows it. The paint, the anti-alias draw filter and the dot radius are created
 * lazily on first use and reused on every frame.
 */
package com.heytap.yoli.maintabact.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.utils.px
import com.heytap.yoli.R

class TabLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private val paintLazy: Paint by lazy {
        Paint()
    }
    private val drawFilterLazy: PaintFlagsDrawFilter by lazy {
        PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
    }
    /**
     * The dot radius in pixels. The circle is centred this far in from the right and top edges, so
     * it touches both edges.
     */
    private val radiusLazy: Int by lazy {
        3f.px
    }

    private var entryType = ""
    private val dotColor = 0xFFE32E27

    private var spareFlag = 0
    private var tipType = 0

    init {
        paintLazy.color = dotColor.toInt()
        paintLazy.isAntiAlias = true
        paintLazy.isDither = true
        paintLazy.style = Paint.Style.FILL_AND_STROKE

        if (attrs != null) {
            val tarr = context.obtainStyledAttributes(attrs, R.styleable.RedTipTextView)
            // Index 0 of the attribute array becomes the tip type; 0 is the default and draws no
            // dot. The array is recycled right after reading.
            tipType = tarr.getInt(0, 0)
            tarr.recycle()
        }
    }

    fun setEntryType(entryType: String) {
        this.entryType = entryType
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The animation draw failing is swallowed so the dot below can still be painted.
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
        }
        if (tipType == 1) {
            // Dot in the top-right corner
            val width = width
            canvas.drawFilter = drawFilterLazy
            // Example: width 100 and radius 9 put the centre at (91, 9), so the dot covers x 82 to
            // 100 and y 0 to 18.
            canvas.drawCircle(
                (width).toFloat() - radiusLazy, radiusLazy.toFloat(), radiusLazy.toFloat(), paintLazy
            )
        }
    }
}
