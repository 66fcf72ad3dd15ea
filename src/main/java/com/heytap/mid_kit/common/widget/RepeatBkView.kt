/*
 * Paints a view's background from drawable resources, each decoded and scaled to the view's width
 * with its aspect ratio kept, then stacked downward. Callers either queue items with addItem,
 * drawn in order with their repeat counts, or set bgResId, whose setter invalidates so one image
 * is tiled. Queued items take precedence over bgResId. Bitmaps are decoded again on every draw.
 */
package com.heytap.mid_kit.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class RepeatBkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * height is never read by draw, which uses each scaled bitmap's height instead.
     */
    data class BackgroundItem(val resId: Int, val height: Int, val repeatCount: Int)

    var bgResId = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint()
    private val mItems = ArrayList<BackgroundItem>()
    /**
     * width is still 0 at construction, so draw resets this rect's bounds on each pass.
     */
    private val dstRc: Rect = Rect(0, 0, width, 0)

    init {
        initView(context)
    }

    // Stacks the item bitmaps top to bottom, each repeated its count, until the view is filled;
    // without items the background bitmap is tiled instead.
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        // Also keeps createScaledBitmap from receiving a zero or negative width.
        if (width <= 0 || height <= 0) {
            return
        }
        dstRc.set(0, 0, width, 0)
        var y = 0
        if (mItems.isNotEmpty()) {
            for (item in mItems) {
                val b: Bitmap = getBitmapByResId(item.resId)
                for (i in 0 until item.repeatCount) {
                    // Returns from draw entirely, so items after the filled point are skipped.
                    if (y >= height) {
                        return
                    }
                    dstRc.top = y
                    dstRc.bottom = y + b.height
                    canvas.drawBitmap(b, null, dstRc, paint)
                    y += b.height
                }
            }
        } else if (bgResId != 0) {
            val bgBmp: Bitmap = getBitmapByResId(bgResId)
            // Draws at least one tile; with height 500 and tile height 200 it draws three, the
            // last extending past the bottom.
            do {
                dstRc.top = y
                dstRc.bottom = y + bgBmp.height
                canvas.drawBitmap(bgBmp, null, dstRc, paint)
                y += bgBmp.height
            } while (y < height)
        }
    }

    fun getBitmapByResId(resId: Int): Bitmap {
        val bmp: Bitmap = BitmapFactory.decodeResource(context.resources, resId)
        val bgBmp: Bitmap = Bitmap.createScaledBitmap(
            bmp, width, (width * bmp.height * 1.0f / bmp.width).toInt(), false
        )
        return bgBmp
    }

    private fun initView(context: Context) {

    }

    fun addItem(resId: Int, repeatCount: Int) {
        // Records the view's height at call time, which is 0 before layout; no invalidate follows,
        // so the item appears on the next redraw.
        mItems.add(BackgroundItem(resId, height, repeatCount))
    }


}
