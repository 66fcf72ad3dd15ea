/*
 * Tracks whether the device is offline, on Wi-Fi or on another connection, as a process-wide
 * singleton fed by connectivity broadcasts. On each broadcast it re-detects the type. Only when
 * that type differs from the cached currentNetType does it update the cache, drain queued work if
 * now connected, and then notify listeners. runWhenConnected either runs work at once or parks it
 * in a RunnableQueue until such a connected change arrives. getNetType re-detects each time
 * instead of reading the cache.
 */
package com.oplus.base.global.sys

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.oplus.base.global.Logger2
import com.oplus.base.utils.NetworkHelper
import com.oplus.base.utils.RunnableQueue
import java.util.concurrent.CopyOnWriteArrayList

class NetworkManager private constructor(context: Context) : ReceiverManager(context) {

    private val actions = listOf(ConnectivityManager.CONNECTIVITY_ACTION)

    companion object {
        const val NET_TYPE_NONE = 0
        const val NET_TYPE_WIFI = 1
        const val NET_TYPE_MOBILE = 2

        @SuppressLint("StaticFieldLeak")
        private var instance: NetworkManager? = null

        @JvmStatic
        fun get(context: Context): NetworkManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = NetworkManager(context.applicationContext).also {
                            it.register()
                        }
                    }
                }
            }
            return instance!!
        }

        /** Same as [get]. */
        @JvmStatic
        fun forContext(context: Context): NetworkManager = get(context)
    }

    /**
     * Set at construction, so the first broadcast is compared with real state rather than a
     * default.
     */
    private var currentNetType = detectNetType()
    private val listeners: MutableList<NetTypeListener> = CopyOnWriteArrayList()
    private val pendingRunner = RunnableQueue()

    private fun detectNetType(): Int {
        // Availability is checked first, so any available network that is not Wi-Fi counts as
        // mobile.
        return when {
            !NetworkHelper.isNetworkAvailable(context) -> {
                NET_TYPE_NONE
            }
            NetworkHelper.isWifiConnected(context) -> {
                NET_TYPE_WIFI
            }
            else -> {
                NET_TYPE_MOBILE
            }
        }
    }

    override fun getActions(): List<String> {
        return actions
    }

    override fun handleAction(context: Context, intent: Intent) {
        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                val netType = detectNetType()
                if (currentNetType != netType) {
                    Logger2.debug(tag) { "handleAction: netType=$netType" }
                    currentNetType = netType
                    if (netType != NET_TYPE_NONE) {
                        // Queued work runs before listeners hear of the change.
                        pendingRunner.runAll()
                    }
                    listeners.forEach {
                        it.onNetTypeChanged(netType)
                    }
                }
            }
        }
    }

    fun addListener(listener: NetTypeListener, stick: Boolean = false) {
        removeListener(listener)
        listeners.add(listener)
        if (stick) {
            listener.onNetTypeChanged(getNetType())
        }
    }

    fun removeListener(listener: NetTypeListener) {
        listeners.remove(listener)
    }

    fun runWhenConnected(tag: String? = null, runnable: () -> Unit) {
        // This checks live state, so work queued while offline waits for the next broadcast that
        // changes the cached type to a connected one.
        if (getNetType() == NET_TYPE_NONE) {
            pendingRunner.addRunnable(tag, runnable)
        } else {
            runnable.invoke()
        }
    }

    fun getNetType(): Int {
        return detectNetType()
    }

    fun isConnected(): Boolean {
        return getNetType() != NET_TYPE_NONE
    }

}
