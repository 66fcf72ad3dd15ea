package app.lifecycle3

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Callbacks for app foreground and background changes and for pages that become visible or
 * invisible; every member has an empty default body.
 */
interface AppStateListener {
    fun onAppForeground(activity: Activity, isTopActivity: Boolean) {}
    fun onAppBackground(activity: Activity) {}

    fun onLastActivityDestroyed(lastDestroyedActivity: Activity) {}

    fun onActivityStackChanged(remainingActivities: List<Activity>) {}

    fun onPageVisible(activity: FragmentActivity, fragment: Fragment?) {}

    fun onPageInvisible(activity: FragmentActivity, fragment: Fragment?) {}

}
