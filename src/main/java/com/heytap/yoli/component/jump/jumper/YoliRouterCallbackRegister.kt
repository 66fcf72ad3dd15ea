/*
 * Holds the process-wide list of routing listeners, kept in ascending priority and unique by key,
 * along with the final lost-route fallback. The init block registers a priority-0 listener whose
 * onLost opens http links in the H5 page.
 */
package com.heytap.yoli.component.jump.jumper

import android.content.Context
import androidx.annotation.MainThread
import com.alibaba.android.arouter.facade.Postcard
import app.log4.YoliLog

object YoliRouterCallbackRegister {

    private val listenerList = ArrayList<RouterCallback>()

    val listeners: List<RouterCallback>
        get() = listenerList

    /**
     * 最后的 onLost，所有监听都未处理时调用，可由外部定制
     */
    var finalOnLostCallback: (Context, Postcard?) -> Unit = { _, _ -> }


    init {
        register {
            setOnLost { context, postcard ->
                H5UrlHandler().handle(context, postcard)
            }
            createRouterCallback(priority = 0) { "UnifiedRouterJumper" }
        }
    }

    /** The jump made when no listener handled a lost route (see finalOnLostCallback). */
    fun setDefaultJumper(jumper: (Context, Postcard?) -> Unit) {
        finalOnLostCallback = jumper
    }

    @MainThread
    fun addListener(jumpResultListener: RouterCallback) {
        val key = jumpResultListener.key
        // A listener whose key is already registered is ignored, so the first registration wins.
        if (listenerList.any { it.key == key }) {
            return;
        }
        YoliLog.error("LaunchInitializer", "register jumpResultListener: $key")
        listenerList.add(jumpResultListener)

        // The sort is stable, so equal priorities keep registration order. For example, two
        // priority-0 listeners run in the order they were added.
        if (listenerList.size > 1) {
            listenerList.sortWith(PriorityComparator())
        }
    }

    @MainThread
    fun register(block: JumpResultListenerScope.() -> RouterCallback) {
        val scope = JumpResultListenerScope()
        val router = block(scope)
        addListener(router)
    }

    fun removeListener(key: String) {
        listenerList.removeAll { it.key == key }
    }

}
