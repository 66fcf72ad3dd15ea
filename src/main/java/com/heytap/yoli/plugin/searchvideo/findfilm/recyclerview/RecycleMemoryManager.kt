/*
 * Scroll listener that pauses image loading for a fragment and clears the image cache while a list
 * is settling, then resumes loading once it stops.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.recyclerview

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.heytap.common.image.ImageManager

open class RecycleMemoryManager(private val mFragment: Fragment): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // State 1 is RecyclerView's dragging state, so images keep loading while the user's finger
        // is down and pause only during settling after a fling.
        if (RecyclerView.SCROLL_STATE_IDLE == newState || 1 == newState) {
            resume()
        } else {
            pause()
        }
    }

    /**
     * Besides pausing requests, this also clears the image cache for the fragment's context, so
     * images are fetched again after resuming.
     */
    fun pause() {
        ImageManager.pauseAll(mFragment)
        ImageManager.clearCache(mFragment.context)
    }

    fun resume() {
        ImageManager.resumeAll(mFragment)
    }
}
