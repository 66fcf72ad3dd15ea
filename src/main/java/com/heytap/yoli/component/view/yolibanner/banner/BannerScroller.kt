package com.heytap.yoli.component.view.yolibanner.banner

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import java.lang.ref.WeakReference

/** Moves a banner on to its next page in a given time (the auto loop). */
class BannerScroller {

    private var bannerRef: WeakReference<RecyclerBanner>? = null

    fun scrollToNext(banner: RecyclerBanner, duration: Long) {
        bannerRef = WeakReference(banner)
        val target = banner.currentItem + 1
        val count = banner.adapter?.itemCount ?: 0
        if (target >= count) return
        val rv = banner.recyclerView
        val layoutManager = rv.layoutManager ?: return
        val pageWidth = (rv.width - rv.paddingLeft - rv.paddingRight).coerceAtLeast(1)
        val scroller = object : LinearSmoothScroller(rv.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                duration.toFloat() / pageWidth

            override fun calculateTimeForDeceleration(dx: Int): Int = duration.toInt()
        }
        scroller.targetPosition = target
        layoutManager.startSmoothScroll(scroller)
        banner.onProgrammaticScroll(target)
    }

    fun cancel() {
        bannerRef?.get()?.recyclerView?.stopScroll()
    }
}
