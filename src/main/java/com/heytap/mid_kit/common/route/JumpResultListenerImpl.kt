/*
 * Bridges a router callback to an optional tab-opening function. When a route is lost, onLost
 * passes the postcard's uri string to the function and returns true. It returns false if the
 * postcard, its uri or the function is absent, and it identifies itself by a fixed priority and
 * key.
 */
package com.heytap.mid_kit.common.route

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.heytap.yoli.component.jump.jumper.RouterCallback

class JumpResultListenerImpl(private val requestOpenMainTab: ((String) -> Unit)?) : RouterCallback() {
    companion object {
        internal const val MAIN_TAB_CALLBACK_PRIORITY = 9
        internal const val MAIN_TAB_CALLBACK_KEY = "MAIN_TAB_CALLBACK_KEY"
    }

    override fun onLost(context: Context?, postcard: Postcard?): Boolean {
        val uri = postcard?.uri ?: return false
        requestOpenMainTab?.invoke(uri.toString()) ?: return false
        return true
    }

    override val priority: Int get() {
        return MAIN_TAB_CALLBACK_PRIORITY
    }

    override val key: String get() {
        return MAIN_TAB_CALLBACK_KEY
    }
}
