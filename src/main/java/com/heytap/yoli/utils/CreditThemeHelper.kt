/*
 * Listens to activity lifecycle events on the given application and sets a theme on certain credit
 * screens as they are created. Five screen classes get the credit theme and two get the
 * translucent web theme. Every other callback does nothing.
 */
package com.heytap.yoli.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.platform.usercenter.credits.ui.CreditDeepLinkActivity
import com.platform.usercenter.credits.ui.CreditMarketNewActivity
import com.platform.usercenter.credits.ui.CreditSignMainActivity
import com.platform.usercenter.credits.ui.CreditsInstructionsActivity
import com.platform.usercenter.credits.ui.LoadingConfigUrlActivity
import com.platform.usercenter.credits.ui.SignRuleActivity
import com.platform.usercenter.credits.ui.TranslucentWebActivity

class CreditThemeHelper : Application.ActivityLifecycleCallbacks {

    /**
     * No credit screen is themed until this registration has run.
     */
    fun init(context: Application) {
        context.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Both checks run on every created activity, and activities of other classes are left
     * untouched.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is CreditSignMainActivity ||
            activity is SignRuleActivity ||
            activity is CreditsInstructionsActivity ||
            activity is CreditMarketNewActivity ||
            activity is CreditDeepLinkActivity
        ) {
            activity.setTheme(R.style.CreditTheme)
        }
        // The two checks are independent, so an activity matching both would end with the
        // translucent theme, because that theme is set last.
        if (activity is TranslucentWebActivity ||
            activity is LoadingConfigUrlActivity
        ) {
            activity.setTheme(R.style.Theme_TranslucentWeb)
        }
    }

    /**
     * The remaining lifecycle callbacks are empty, so only creation is acted on.
     */
    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
