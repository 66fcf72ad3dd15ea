package com.heytap.yoli.plugin.detailfeed.userprofile.contract

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData

/**
 * A view of the user profile page (the video home or the advert page) as the profile fragment
 * drives it: it is attached to the fragment's lifecycle, receives the media data (from cache first,
 * then from the network), and reports the back action of its toolbar.
 */
interface IUserProfileContract : LifecycleEventObserver {

    /** Observes [owner]'s lifecycle; implementations may also take its fragment manager. */
    fun attachLifecycleOwner(owner: LifecycleOwner)

    /** The view to add to the page. */
    fun getView(): View

    fun onReceivedData(data: UserProfileMediaData, fromCache: Boolean)

    fun onBackAction(action: (View) -> Unit)

    fun onResume() {
    }

    fun onPause() {
    }

    fun onDestroy() {
    }

    /**
     * Forwards the owner's resume, pause and destroy to the callbacks above; after destroy the
     * view stops observing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }
}
