/*
 * Wraps a COUIRecyclerView under a divider view, both inflated from one layout, and shows the
 * divider only while the list is scrolled away from its top. The init block inflates the layout,
 * applies optional padding attributes, turns off overscroll, and installs a scroll listener that
 * toggles the divider. setAdapter and setLayoutManager pass straight through to the inner list,
 * and recyclerView stays public for any other setup.
 */
package com.heytap.mid_kit.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.RecyclerView
import com.support.appcompat.R

class RecyclerViewWithTopLineKt(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var dividerLine: View
    lateinit var recyclerView: COUIRecyclerView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_top_line, this, true)
        dividerLine = view.findViewById<View>(com.support.appcompat.R.id.divider_line)!!
        recyclerView = view.findViewById<COUIRecyclerView>(com.support.appcompat.R.id.recyclerview)!!
        // The divider starts hidden because a new list sits at its top. INVISIBLE rather than GONE
        // keeps the divider's space, so content does not shift when it appears.
        dividerLine.visibility = View.INVISIBLE

        // This must run after both findViewById calls, because getAttrs pads dividerLine and
        // recyclerView.
        getAttrs(context, attrs)
        recyclerView.setOverScrollEnable(false)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true whenever any content lies above. The divider
                // therefore shows after any scroll away from the top and hides again once the
                // offset returns to 0.
                if (recyclerView.canScrollVertically(-1)) {
                    dividerLine.visibility = View.VISIBLE
                } else {
                    dividerLine.visibility = View.INVISIBLE
                }
            }
        })
    }

    @SuppressLint("CustomViewStyleable")
    private fun getAttrs(context: Context, attrs: AttributeSet?) {
        // When attrs is null, the existing paddings are kept. Each missing attribute falls back to
        // 0 px.
        if (null != attrs) {
            val array = context.obtainStyledAttributes(attrs, com.heytap.yoli.R.styleable.recycler_top_line)
            val dividerLineLeftPadding = array.getDimensionPixelOffset(0, 0)
            val dividerLineBottomPadding = array.getDimensionPixelOffset(5, 0)
            val recyclerViewLeftPadding = array.getDimensionPixelOffset(3, 0)
            val recyclerViewRightPadding = array.getDimensionPixelOffset(4, 0)
            array.recycle()
            // Setting padding here replaces any layout padding. The divider's top and right become
            // 0, and the list's top and bottom become 0.
            dividerLine.setPadding(dividerLineLeftPadding, 0, 0, dividerLineBottomPadding)
            recyclerView.setPadding(recyclerViewLeftPadding, 0, recyclerViewRightPadding, 0)
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }

    fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = manager
    }
}
