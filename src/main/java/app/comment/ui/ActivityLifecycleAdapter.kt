/*
 * Gives every ActivityLifecycleCallbacks method an empty body, so a subclass overrides only the
 * lifecycle events it cares about and ignores the rest.
 */
package app.comment.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Abstract only so it must be subclassed; it declares no abstract members of its own.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks{
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
