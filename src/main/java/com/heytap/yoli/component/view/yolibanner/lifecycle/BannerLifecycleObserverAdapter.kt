package com.heytap.yoli.component.view.yolibanner.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bannerlifecycle.BannerLifecycleListener

/** Passes the lifecycle of [owner] on to a banner ([listener]). */
class BannerLifecycleObserverAdapter(
    private val owner: LifecycleOwner?,
    private val listener: BannerLifecycleListener
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) = listener.onStart(this.owner ?: owner)

    override fun onPause(owner: LifecycleOwner) = listener.onPause(this.owner ?: owner)

    override fun onStop(owner: LifecycleOwner) = listener.onStop(this.owner ?: owner)

    override fun onDestroy(owner: LifecycleOwner) {
        listener.onDestroy(this.owner ?: owner)
        owner.lifecycle.removeObserver(this)
    }
}
