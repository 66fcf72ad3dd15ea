package bannerlifecycle

import androidx.lifecycle.LifecycleOwner

/** What a banner does when the screen that shows it starts, pauses, stops or goes away. */
interface BannerLifecycleListener {
    fun onStart(owner: LifecycleOwner?)
    fun onPause(owner: LifecycleOwner?)
    fun onStop(owner: LifecycleOwner?)
    fun onDestroy(owner: LifecycleOwner?)
}
