/*
 * Adapts RecyclePlayerManager to ScrollableListController and ties it to a lifecycle. init
 * registers an observer that forwards pause and resume and calls destroy when the owner is
 * destroyed. destroy also unregisters the observer, so calling it directly stops further
 * forwarding.
 */
package com.heytap.longvideo.home.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.home.ui.recycleview.RecyclePlayerManager
import scrolling.ScrollableListController

class RecyclePlayerManagerProxy(
    private val manager: RecyclePlayerManager,
    private val lifecycleOwner: LifecycleOwner
): ScrollableListController {
    private val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            this@RecyclePlayerManagerProxy.destroy()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            manager.onPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            manager.onResume()
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * Enabling releases all holders, while disabling releases only the current player.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            manager.releaseAllHolders()
        } else {
            manager.releaseCurrentPlayer()
        }
    }

    override fun destroy() {
        manager.onDestroy()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        // Reports an idle scroll state so the manager runs its idle handling for the list at once.
        manager.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
    }

    override fun reset() {
        manager.onPause()
    }
}
