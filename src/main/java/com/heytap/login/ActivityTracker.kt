/*
 * Tracks the most recently resumed activity through a weak reference, so callers can reach a
 * current context without keeping it alive; events arrive only once this object is registered as
 * an application's lifecycle callbacks.
 */
package com.heytap.login

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

// 用缓存当前activity的方式来获取当前上下文
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var currentActivityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the one held, so a newer resumed activity
        // survives an older one's destruction.
        if (currentActivityRef?.get() == activity) {
            currentActivityRef = null
        }
    }

    fun getCurrentActivity(): Activity? = currentActivityRef?.get()
}
