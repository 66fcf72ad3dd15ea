/*
 * Starts SplashAdActivity for deep-link launches, tells whether an activity is the SplashActivity,
 * and hands the boot source and deep-link path to DeepLinkRouter and LaunchManagerHolder in
 * app.lifecycle.stat.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.splash.provide.connector.ISplashService
import com.heytap.yoli.component.launch.OpenFrom
import com.heytap.yoli.splash.SplashActivity
import com.heytap.yoli.splash.SplashAdActivity
import app.lifecycle.stat.DeepLinkRouter
import app.lifecycle.stat.LaunchManagerHolder
import java.lang.ref.WeakReference

@Route(path = "/splash/common")
class SplashServiceImpl : ISplashService {
    override fun init(context: Context) {
    }

    override fun openDeepLink(context: Context, from: String) {
        val contextRef = WeakReference(context)
        val intent = Intent()
        contextRef.get()?.let {
            intent.setClass(it, SplashAdActivity::class.java)
            // The caller's tag travels to SplashAdActivity in the "from" extra.
            intent.putExtra("from", from)
            it.startActivity(intent)
            // The transition is switched off with (0, 0) only when the context is an Activity;
            // other contexts just start the screen.
            val activity = it as? Activity
            activity?.overridePendingTransition(0, 0)
        }
    }

    override fun isSplashActivity(activity: Activity): Boolean {
        return activity is SplashActivity
    }

    override fun setBootFrom(bootFrom: OpenFrom, deeplinkUri: Uri?) {
        // The URI may be null and is passed through as given.
        DeepLinkRouter.recordBootFrom(bootFrom, deeplinkUri)
    }

    override fun setDeepLinkPath(dp: String) {
        LaunchManagerHolder.setDpValue(dp)
    }
}
