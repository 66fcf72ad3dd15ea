/*
 * Manages the activity's web fragment stack inside the web_ext_fragment container. The fragment
 * named in the launch intent is added once as the root with a fixed tag and is never put on the
 * back stack. Later fragments are pushed with unique tags that also serve as their back-stack
 * entry names. top reads the last back-stack entry name to find the matching fragment and falls
 * back to the root when the stack is empty, and pop finishes the activity when it is asked to
 * remove the root.
 */
package com.heytap.webview.extension.activity

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.heytap.webview.extension.R
import com.heytap.webview.extension.fragment.MelvoMexFragment

/**
 * @Description : 通过fragment的树结构管理fragment,确定出fragment的关系,Root fragment永远不能被移除。
 */
internal class StyleFragmentManager(private val activity: FragmentActivity) {
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun onBackPressed(): Boolean {
        val top = top()
        return top?.goBack() ?: false
    }

    fun onInitInstanceState(savedInstanceState: Bundle?, webViewSaveState: Boolean = true) {
        val targetClass =
            activity.intent.getSerializableExtra("\$melvomex_fragment") as? Class<MelvoMexFragment>
        // Runs only on first creation, because after recreation the fragment manager restores the
        // root itself.
        if (savedInstanceState == null && targetClass != null) {
            val builder = MelvoMexFragment.Builder()
            val uri = activity.intent.getParcelableExtra<Uri>("\$melvomex_uri")
            val fragment = builder.setUri(uri)
                .addBundle(activity.intent.getBundleExtra("\$melvomex_ext_bundle"))
                .build(activity, targetClass)
            if (!webViewSaveState) {
                fragment.setWebViewSaveInstanceState(false)
            }
            fragmentManager.beginTransaction().add(R.id.web_ext_fragment, fragment, "@melvomex_root_tag")
                .commitAllowingStateLoss()
        }
    }

    fun pop(fragment: MelvoMexFragment) {
        if (fragment.tag == "@melvomex_root_tag") {
            activity.finish()
        } else {
            // Pops the newest back-stack entry, whichever fragment was passed in.
            fragmentManager.popBackStackImmediate()
        }
    }

    fun push(fragment: MelvoMexFragment) {
        // Tags come from uptime in milliseconds, so two pushes within the same millisecond get
        // equal tags.
        val tag = generateTag()
        fragmentManager.beginTransaction()
            .add(R.id.web_ext_fragment, fragment, tag)
            .addToBackStack(tag).commitAllowingStateLoss()
    }

    /** 获取页面栈顶层的fragment */
    fun top(): MelvoMexFragment? {
        val backStackEntryCount = fragmentManager.backStackEntryCount
        if (backStackEntryCount <= 0) {
            return fragmentManager.findFragmentByTag("@melvomex_root_tag") as MelvoMexFragment?
        }

        return fragmentManager.getBackStackEntryAt(backStackEntryCount - 1)?.name?.let {
            fragmentManager.findFragmentByTag(
                it
            ) as MelvoMexFragment?
        }
    }

    private fun generateTag(): String {
        return SystemClock.uptimeMillis().toString()
    }
}
