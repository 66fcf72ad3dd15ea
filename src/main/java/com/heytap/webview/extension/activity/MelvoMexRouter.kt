/*
 * Builds a navigation request through chained setters and then launches it. The URI, optional
 * fragment and activity classes, an extras bundle and intent flags collect in the router's fields.
 * start sends non-network URIs to an outside ACTION_VIEW handler and network URIs through the
 * manager's router interceptor, which may take over the launch. If the interceptor declines, an
 * explicit intent to the chosen activity carries the URI, fragment class and extras. Setters may
 * run in any order before start, and later calls overwrite or add to earlier values.
 */
package com.heytap.webview.extension.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.heytap.webview.extension.MelvoMexManager
import com.heytap.webview.extension.fragment.MelvoMexFragment
import com.heytap.webview.extension.utils.FragmentUtil
import com.heytap.webview.extension.utils.UriUtil

class MelvoMexRouter {

    /**
     * Stays null until setUrl gets a non-empty string or setUri runs; while null, start does
     * nothing and both start methods return false.
     */
    private var uri: Uri? = null

    private var activityClass: Class<out FragmentActivity>? = null

    private var fragmentClass: Class<out MelvoMexFragment>? = null

    private val extBundle: Bundle = Bundle()

    /**
     * Accumulated intent flags, added only to the intent built by defaultStartUrl.
     */
    private var flag = 0

    fun setFragment(fragmentClass: Class<out MelvoMexFragment>,
                    activityClass: Class<out FragmentActivity>): MelvoMexRouter {
        this.activityClass = activityClass
        this.fragmentClass = fragmentClass
        return this
    }


    /**
     * An empty string leaves any earlier URI in place rather than clearing it.
     */
    fun setUrl(url: String): MelvoMexRouter {
        if (!TextUtils.isEmpty(url)) {
            uri = Uri.parse(url)
        }
        return this
    }

    /**
     * UriUtil chooses the branch; the Boolean results of startDeepLink and startUrl are dropped
     * here.
     */
    fun start(context: Context) {
        uri?.let {
            if (!UriUtil.isNetworkUri(it)) {
                startDeepLink(context)
                return
            }
            startUrl(context)
        }
    }


    /**
     * Returns true only when at least one installed activity resolves the ACTION_VIEW intent;
     * fragment, activity, extras and flags play no part here.
     */
    fun startDeepLink(context: Context): Boolean {
        val uri1 = uri ?: return false

        val intent = Intent(Intent.ACTION_VIEW, uri1)
        val pm = context.packageManager
        val info = pm.queryIntentActivities(intent, 0)
        if (info.isNotEmpty()) {
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Returns false when no URI is set or when the interceptor reports that it handled the route.
     */
    fun startUrl(context: Context): Boolean {
        val uri1 = uri ?: return false
        val fClass = fragmentClass ?: FragmentUtil.defaultFragmentClass()
        var aClass = activityClass
        // Activity resolution order: the explicit activityClass, then the one FragmentUtil maps
        // from the fragment, then MelvoMexActivity.
        if (aClass == null) {
            aClass = FragmentUtil.getActivityClass(fClass)
            if (aClass == null) {
               aClass =  MelvoMexActivity::class.java
            }
        }

        // The interceptor gets the same extBundle instance the intent would carry, so its changes
        // to that bundle reach the default launch.
        val interceptResult = MelvoMexManager.routerInterceptor.intercept(
                context,
                RouterData(
                        uri1,
                        fClass,
                        aClass,
                        extBundle,
                        flag
                )
        )

        if (!interceptResult) {
            // Only the route chosen here lands in the intent. With no fragment set, the intent
            // carries the default fragment class, as sent to the interceptor.
            defaultStartUrl(context, aClass)
            return true
        }
        return false

    }

    private fun defaultStartUrl(context: Context, activityClass: Class<out FragmentActivity>) {
        val intent = Intent(context, activityClass)
                .putExtra("\$melvomex_uri", uri)
                .putExtra("\$melvomex_fragment", fragmentClass ?: FragmentUtil.defaultFragmentClass())
                .putExtra("\$melvomex_ext_bundle", extBundle)
                .addFlags(flag)
        context.startActivity(intent)
    }

    @Deprecated("don't use", replaceWith = ReplaceWith("setFragment(fragmentClass: Class<out MelvoMexFragment>, activityClass: Class<out FragmentActivity>): MelvoMexRouter"))
    fun setFragment(fragmentClass: Class<out MelvoMexFragment>): MelvoMexRouter {
        this.fragmentClass = fragmentClass
        return this
    }

    @Deprecated("don't use", replaceWith = ReplaceWith("setFragment(fragmentClass: Class<out MelvoMexFragment>, activityClass: Class<out FragmentActivity>): MelvoMexRouter"))
    @Throws(ClassNotFoundException::class)
    fun setFragment(fragmentClassName: String): MelvoMexRouter {
        // Throws ClassNotFoundException when no class has that name.
        this.fragmentClass = Class.forName(fragmentClassName) as Class<out MelvoMexFragment>
        return this
    }

    fun addBoolean(key: String, value: Boolean): MelvoMexRouter {
        extBundle.putBoolean(key, value)
        return this
    }

    /**
     * Copies every entry; keys already present are overwritten.
     */
    fun addExt(bundle: Bundle): MelvoMexRouter {
        extBundle.putAll(bundle)
        return this
    }

    fun addFlag(flag: Int): MelvoMexRouter {
        // Flags are OR-ed: addFlag(0x10000000) then addFlag(0x04000000) leaves 0x14000000.
        this.flag = this.flag or flag
        return this
    }

    fun addInt(key: String, value: Int): MelvoMexRouter {
        extBundle.putInt(key, value)
        return this
    }

    fun addString(key: String, value: String?): MelvoMexRouter {
        extBundle.putString(key, value)
        return this
    }

    fun setStyle(styleName: String): MelvoMexRouter {
        // Replaces any fragment class set earlier with FragmentUtil's lookup; the activity class
        // is unchanged.
        this.fragmentClass = FragmentUtil.findFragmentClass(styleName)
        return this
    }

    /**
     * Unlike setUrl, applies the URI with no emptiness check.
     */
    fun setUri(uri: Uri): MelvoMexRouter {
        this.uri = uri
        return this
    }

}
