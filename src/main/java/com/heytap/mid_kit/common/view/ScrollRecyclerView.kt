package com.heytap.mid_kit.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ScrollRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet){
    override fun canScrollVertically(direction: Int): Boolean {
        // Upward scrolling is only reported while the first item is not fully shown at the top
        if (direction < 1) {
            val original = super.canScrollVertically(direction)
            val child = layoutManager?.findViewByPosition(0)
            // A null child means position 0 is not laid out, i.e. scrolled off, so the parent
            // answer stands.
            return original && (child == null || child.top < 0)
        }
        return super.canScrollVertically(direction)
    }
}
