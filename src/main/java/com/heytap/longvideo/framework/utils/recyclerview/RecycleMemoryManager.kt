/*
 * Pauses a fragment's image loading while a RecyclerView is settling after a fling, and resumes it
 * when the list is idle or being dragged by touch. Register it as a scroll listener. Each pause
 * also clears the image cache.
 */
package com.heytap.longvideo.framework.utils.recyclerview

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.image.ImageManager

/**
 * 内存管理
 */
class RecycleMemoryManager constructor(private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // SETTLING is the only other RecyclerView scroll state, so it is the one that reaches
        // pause.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || RecyclerView.SCROLL_STATE_DRAGGING == newState) {
            resume()
        } else {
            pause()
        }
    }

    fun resume() {
        ImageManager.resumeAll(fragment)
    }

    fun pause() {
        ImageManager.pauseAll(fragment)
        ImageManager.clearCache(fragment.context)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

}
