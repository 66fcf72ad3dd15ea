package com.heytap.longvideo.detail.widget.dialog.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A hairline (one pixel, faint) below every row of a list but the last, inset by the list's
 * padding.
 */
class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val height = Math.max(1, (context.resources.displayMetrics.density * 0.33f).toInt())
    private val paint = Paint().apply { color = 0x1A000000 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (position in 0 until last) height else 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= last) {
                continue
            }
            val top = child.bottom + child.translationY
            canvas.drawRect(left, top, right, top + height, paint)
        }
    }
}
