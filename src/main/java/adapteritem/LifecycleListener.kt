package adapteritem

import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle callbacks that carry an owner and an index. Every method has an empty default body.
 */
interface LifecycleListener {

    fun onCreate(owner: LifecycleOwner, index: Int) {}
    fun onStart(owner: LifecycleOwner, index: Int) {}
    fun onResume(owner: LifecycleOwner, index: Int) {}
    fun onPause(owner: LifecycleOwner, index: Int) {}
    fun onStop(owner: LifecycleOwner, index: Int) {}

    fun onDestroy(owner: LifecycleOwner, index: Int) {}

}
