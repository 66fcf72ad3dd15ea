/*
 * Base fragment for styled web pages that exposes close, open and title as JS APIs and manages the
 * toolbar title and navigation icon. The host activity, cast to IFragmentHostInterface in
 * onAttach, supplies the page stack that close and open pop from or push onto. open resolves a
 * fragment class from the requested style, then either pushes it into the current activity when
 * that activity fits, or starts a new activity through MelvoMexRouter. A title passed in the
 * arguments locks the toolbar title against later web page titles.
 */
package com.heytap.webview.extension.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.webview.extension.fragment.MelvoMexFragment
import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiObject
import com.heytap.webview.extension.jsapi.common.executor.InnerOpenExecutor
import com.heytap.webview.extension.utils.FragmentUtil
import kotlin.ReplaceWith

open class BaseStyleFragment : MelvoMexFragment() {
    /**
     * Set only in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentHost: IFragmentHostInterface
        private set
    private var titleSetByUser = false
    var toolbar: COUIToolbar? = null
    @JsApi(method = "close")
    open fun close(apiObject: JsApiObject, callback: IJsApiCallback) {
        // A type of "all" in any letter case pops the whole stack; any other value, or no type,
        // pops only this fragment.
        if ("all".equals(apiObject.getString("type"), ignoreCase = true)) {
            //close all fragment
            fragmentHost.popAll()
        } else {
            fragmentHost.pop(this)
        }
        callback.success()
    }

    @JsApi(method = "open")
    open fun open(apiObject: JsApiObject, callback: IJsApiCallback) {
        val activity = activity ?: return
        InnerOpenExecutor(this, apiObject, callback).onNetworkUri { uri, style, bundle ->
            val fragmentClass =
                FragmentUtil.findFragmentClass(style) ?: FragmentUtil.defaultFragmentClass()
            val activityClass = FragmentUtil.getActivityClass(fragmentClass)
            val main = apiObject.getBoolean("main", false)
            // The new fragment joins this activity's stack only when main is false and the target
            // activity class is null or equal to this activity's class; otherwise a new activity
            // is launched, defaulting to MelvoMexActivity.
            if (!main && fit(activityClass, activity)) {
                val fragment = Builder().addBundle(bundle)
                    .setUri(uri)
                    .build(activity, fragmentClass)
                fragmentHost.push(fragment)
            } else {
                MelvoMexRouter().setUri(uri)
                    .addExt(bundle)
                    .setFragment(fragmentClass, activityClass ?: MelvoMexActivity::class.java)
                    .startUrl(activity)
            }
        }.execute()
    }

    fun showHomeAsUpIndicator(show: Boolean) {
        if (show) {
            toolbar?.navigationIcon = FragmentUtil.getAttrDrawable(
                activity,
                android.R.attr.homeAsUpIndicator
            )
        } else {
            toolbar?.setNavigationIcon(null)
        }

    }

    override fun onReceivedTitle(title: String?) {
        if (!titleSetByUser && !TextUtils.isEmpty(title)) {
            toolbar?.title = title
        }
    }

    @JsApi(method = "title")
    open fun title(apiObject: JsApiObject, callback: IJsApiCallback) {
        onReceivedTitle(apiObject.getString("title"))
        callback.success()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // IFragmentHostInterface.
        fragmentHost = context as IFragmentHostInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = arguments?.getString("DefaultStyle.title")?.trim()
        // Whitespace-only titles count as unset, because the value is trimmed before the empty
        // check.
        titleSetByUser = !TextUtils.isEmpty(title)
    }

    internal fun fit(activityClass: Class<out FragmentActivity>?, activity: FragmentActivity) =
        activityClass == null || activityClass == activity.javaClass

    @Deprecated("use fragmentHost", ReplaceWith("this === fragmentHost.top()"))
    val isTop: Boolean
        get() = this === fragmentHost.top()

    fun setStatusBarModel(dark: Boolean) {
        FragmentUtil.setStatusBarModel(activity, dark)
    }
}
