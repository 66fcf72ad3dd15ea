package app.lifecycle3

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Callbacks for app foreground and background changes; only the first two members must be
 * implemented, the rest have empty default bodies.
 */
interface AppStateListener {
    fun onAppForeground(activity: Activity, isTopActivity: Boolean)
    fun onAppBackground(activity: Activity)

    fun onLastActivityDestroyed(lastDestroyedActivity: Activity) {}

    fun onActivityStackChanged(remainingActivities: List<Activity>) {}

    fun onFragmentAttached(activity: FragmentActivity, fragment: Fragment?) {}

    fun onFragmentDetached(activity: FragmentActivity, fragment: Fragment?) {}

}
