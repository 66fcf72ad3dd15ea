/*
 * Draws a toolbar icon through the DrawableView base and can paint a small red dot with a ring
 * near its top-right corner. Paints are set up once in init, and the tip state comes from XML or
 * from setTipVisibility; onDraw reads that state after the base drawing. When an image is set by
 * URL, a Glide listener resizes the view to the loaded drawable's intrinsic size. The size helpers
 * change layoutParams directly, so they need the view to already have layout params.
 */
package com.heytap.yoli.shortvideohome.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.px
import com.heytap.yoli.R
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo

/**
 * @Desc 标题栏图标控件
 */
@SuppressLint("CustomViewStyleable")
open class ToolbarIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : DrawableView(context, attrs, defStyleAttr) {
    /**
     * paint fills the red dot and paintWhite fills the ring under it; init configures both right
     * away, so neither stays lazy in practice.
     */
    val paint by lazy { Paint() }
    val paintWhite by lazy { Paint() }
    /**
     * These literals are Long because they exceed the Int range; toInt keeps the low 32 bits,
     * which form the ARGB colour.
     */
    private val paintColor = 0xFFE32E27L
    private val whiteColorLight = 0xFFFAFAFA
    private val whiteColorDark = 0XFF191919
    /**
     * Only TIP_RED_DOT draws anything; any other value, including unknown ones, leaves the icon
     * plain.
     */
    private var tipVisibility: Int = TIP_HIDDEN

    init {
        // The ring colour is chosen once, at construction, from the dark-mode check.
        if (AppUtilsVideo.isDarkMode(context)) {
            paintWhite.color = whiteColorDark.toInt()
        } else {
            paintWhite.color = whiteColorLight.toInt()
        }
        paintWhite.isAntiAlias = true
        paintWhite.isDither = true
        paintWhite.style = Paint.Style.FILL_AND_STROKE
        paint.color = paintColor.toInt()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL_AND_STROKE

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.RedTipTextView)
                .apply {
                    // Reads the first attribute of the RedTipTextView styleable array and defaults
                    // to hidden when it is absent.
                    tipVisibility = getInt(0, TIP_HIDDEN)
                    recycle()
                }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // An exception from the base drawing is caught, so the red dot is still painted over
        // whatever was drawn.
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
        }
        if (tipVisibility == TIP_RED_DOT) {
            val redDotRadius = 3f.px
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // red dot with a background-coloured ring around it
            canvas.apply {
                // The dot centre sits at 90% of the width and 20% of the height; for a 40×40 view
                // that is (36, 8). The ring is drawn first with a radius 3 larger, so the red
                // circle on top leaves a 3-pixel rim.
                drawCircle(width * 0.9f, height * 0.2f, 3 + redDotRadius.toFloat(), paintWhite)
                drawCircle(width * 0.9f, height * 0.2f, redDotRadius.toFloat(), paint)
            }
        }
    }

    private val imageSizeListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        // Returning false lets Glide go on and hand the drawable to its target as usual.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The view is resized to the drawable's intrinsic size, since a fresh drawable may
            // not have bounds yet.
            val height = resource.intrinsicHeight
            val width = resource.intrinsicWidth
            val layoutParams = layoutParams
            // Fails if the view has no layout params yet; assigning them back below triggers a new
            // layout pass.
            layoutParams.width = width
            layoutParams.height = height
            this@ToolbarIconView.layoutParams = layoutParams
            return false
        }
    }

    override fun setImageUrl(value: String?) {
        setRequestListener(imageSizeListener)
        super.setImageUrl(value)
    }

    fun getParamHeight(): Int {
        return layoutParams.height
    }

    /**
     * Reassigning layoutParams is what requests the new layout; the earlier invalidate only
     * schedules a redraw.
     */
    fun setParamHeight(value: Int) {
        val layoutParam = layoutParams
        val temp = value
        layoutParam.height = temp
        invalidate()
        this.layoutParams = layoutParam
    }

    fun getParamWidth(): Int {
        return this.layoutParams.width
    }

    /**
     * Reports the width alone, while setSize writes the same value to both width and height.
     */
    fun getSize(): Int {
        return layoutParams.width
    }

    fun setParamWidth(value: Int) {
        val layoutParam = this.layoutParams
        val temp = value
        layoutParam.width = temp
        invalidate()
        this.layoutParams = layoutParam
    }

    fun setSize(value: Int) {
        val layoutParam = this.layoutParams
        layoutParam.height = value
        layoutParam.width = value
        invalidate()
        this.layoutParams = layoutParam
    }

    /**
     * Expects TIP_HIDDEN or TIP_RED_DOT; invalidate makes onDraw add or drop the dot.
     */
    fun setTipVisibility(value: Int) {
        tipVisibility = value
        invalidate()
    }

    fun showRedDot(): Boolean {
        return tipVisibility == TIP_RED_DOT
    }

    companion object {
        const val TIP_HIDDEN = 0
        const val TIP_RED_DOT = 1
    }
}
