package com.heytap.yoli.ellatia.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.AppContextHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Network state for the short-drama pages: whether a network is up, which kind it is, a way to
 * open the system's network settings, and listeners told on the main thread when the network
 * comes up, changes kind, or goes away.
 */
object NetworkUtils {

    enum class NetworkType { NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_ETHERNET, NETWORK_OTHER }

    interface NetworkStatusListener {
        /** The network came up or changed kind; [lastNetworkType] is what it was before. */
        fun onNetworkChanged(lastNetworkType: NetworkType, networkType: NetworkType)

        fun onDisconnected()
    }

    private val listeners = CopyOnWriteArrayList<NetworkStatusListener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var callback: ConnectivityManager.NetworkCallback? = null
    @Volatile
    private var lastType = NetworkType.NETWORK_NONE

    private fun context(): Context? = AppContextHolder.getInstance().getContext()

    private fun connectivity(): ConnectivityManager? =
        context()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @JvmStatic
    fun getNetworkType(): NetworkType {
        val cm = connectivity() ?: return NetworkType.NETWORK_NONE
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return NetworkType.NETWORK_NONE)
            ?: return NetworkType.NETWORK_NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
            else -> NetworkType.NETWORK_OTHER
        }
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = connectivity() ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isWifiConnected(): Boolean = isNetworkAvailable() && getNetworkType() == NetworkType.NETWORK_WIFI

    /** Opens the system's wireless settings in a new task. */
    @JvmStatic
    fun openNetworkSettings() {
        val context = context() ?: return
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    @JvmStatic
    fun registerNetworkStatusChangedListener(listener: NetworkStatusListener) {
        if (!listeners.addIfAbsent(listener)) return
        ensureCallback()
    }

    @JvmStatic
    fun unregisterNetworkStatusChangedListener(listener: NetworkStatusListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            callback?.let { cb -> runCatching { connectivity()?.unregisterNetworkCallback(cb) } }
            callback = null
        }
    }

    @Synchronized
    private fun ensureCallback() {
        if (callback != null) return
        val cm = connectivity() ?: return
        lastType = if (isNetworkAvailable()) getNetworkType() else NetworkType.NETWORK_NONE
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = dispatch()

            override fun onLost(network: Network) = dispatch()

            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = dispatch()
        }
        runCatching {
            cm.registerNetworkCallback(NetworkRequest.Builder().build(), cb)
            callback = cb
        }
    }

    private fun dispatch() {
        mainHandler.post {
            val now = if (isNetworkAvailable()) getNetworkType() else NetworkType.NETWORK_NONE
            val last = lastType
            if (now == last) return@post
            lastType = now
            for (listener in listeners) {
                if (now == NetworkType.NETWORK_NONE) {
                    listener.onDisconnected()
                } else {
                    listener.onNetworkChanged(last, now)
                }
            }
        }
    }
}
