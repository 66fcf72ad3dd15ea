@file:JvmName("ListAnimToolsKt")

package com.heytap.yoli.component.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

private const val DIVIDER_FADE_DURATION = 150L

private fun RecyclerView.isScrolledFromTop(): Boolean {
    val manager = layoutManager
    if (manager is LinearLayoutManager) {
        val first = manager.findFirstVisibleItemPosition()
        if (first > 0) {
            return true
        }
        if (first == RecyclerView.NO_POSITION) {
            return false
        }
    }
    return computeVerticalScrollOffset() > 0
}

/**
 * Shows [divider] (the line under a title bar) only while [recyclerView] is scrolled away from its
 * top, as the list pages of the app do.
 */
fun bindLinearScrollVisibility(divider: View, recyclerView: RecyclerView) {
    divider.visibility = if (recyclerView.isScrolledFromTop()) View.VISIBLE else View.INVISIBLE
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            divider.visibility = if (recyclerView.isScrolledFromTop()) View.VISIBLE else View.INVISIBLE
        }
    })
}

/** The receiver is the divider, see [bindLinearScrollVisibility]. */
@JvmName("bindLinearScrollVisibilityOf")
fun View.bindLinearScrollVisibility(recyclerView: RecyclerView) = bindLinearScrollVisibility(this, recyclerView)

/**
 * Like [bindLinearScrollVisibility], but [divider] fades in and out instead of switching at once.
 */
fun bindDividerAnim(divider: View, recyclerView: RecyclerView) {
    divider.alpha = if (recyclerView.isScrolledFromTop()) 1f else 0f
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val target = if (recyclerView.isScrolledFromTop()) 1f else 0f
            if (divider.alpha != target) {
                divider.animate().cancel()
                divider.animate().alpha(target).setDuration(DIVIDER_FADE_DURATION).start()
            }
        }
    })
}
