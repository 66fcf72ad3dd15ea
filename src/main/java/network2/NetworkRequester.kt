/*
 * Registers at most one ConnectivityManager network callback per type (cellular, Wi-Fi and
 * sub-Wi-Fi), each a NetworkCallbackAdapter built with the shared NetworkObserverGroup. Cellular
 * and sub-Wi-Fi use requestNetwork, which asks the system to satisfy the request, while Wi-Fi uses
 * registerNetworkCallback, which only listens. A non-null callback field is the only record that a
 * type is active, so releaseNetwork must run before that type can be requested again. Every error
 * in both methods is caught and discarded.
 */
package network2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.heytap.common.bean.NetworkType

class NetworkRequester(
    private val context: Context,
    private val networkObserverGroup: NetworkObserverGroup
) {
    /**
     * A non-null value means a callback is registered or being registered; releaseNetwork clears
     * it, and so does a failed registration.
     */
    @Volatile
    private var cellularCallback: ConnectivityManager.NetworkCallback? = null

    @Volatile
    private var wifiCallback: ConnectivityManager.NetworkCallback? = null

    @Volatile
    private var subWifiCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Builds an INTERNET request with the type's transport, or for sub-Wi-Fi with
     * SUB_WIFI_CAPABILITY and no transport. Each field is set before registering and reset if
     * registering throws, so a failed attempt can be retried. The rethrow only leaves the branch,
     * because the outer catch discards it. DEFAULT and other types do nothing.
     */
    @SuppressLint("WrongConstant", "MissingPermission")
    fun requestNetwork(type: NetworkType) {
        try {
            val connectivityManager = getConnectivityManager(context)
            val builder = NetworkRequest.Builder()
            when (type) {
                NetworkType.CELLULAR -> {
                    // Like WIFI and SUB_WIFI, CELLULAR is requested at most once until
                    // releaseNetwork clears the callback.
                    if (cellularCallback != null) {
                        return@requestNetwork
                    }
                    val request = builder
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build()
                    cellularCallback = NetworkCallbackAdapter(type, networkObserverGroup)
                    cellularCallback?.let {
                        try {
                            connectivityManager?.requestNetwork(request, it)
                        } catch (t: Throwable) {
                            cellularCallback = null
                            throw t
                        }
                    }
                }
                NetworkType.WIFI -> {
                    if (wifiCallback != null) {
                        return@requestNetwork
                    }
                    val request = builder
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .build()
                    wifiCallback = NetworkCallbackAdapter(type, networkObserverGroup)
                    wifiCallback?.let {
                        try {
                            connectivityManager?.registerNetworkCallback(request, it)
                        } catch (t: Throwable) {
                            wifiCallback = null
                            throw t
                        }
                    }

                }
                NetworkType.SUB_WIFI -> {
                    if (subWifiCallback != null) {
                        return@requestNetwork
                    }
                    val request = builder
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addCapability(SUB_WIFI_CAPABILITY)
                        .build()
                    subWifiCallback = NetworkCallbackAdapter(type, networkObserverGroup)
                    subWifiCallback?.let {
                        try {
                            connectivityManager?.requestNetwork(request, it)
                        } catch (t: Throwable) {
                            subWifiCallback = null
                            throw t
                        }
                    }
                }
                else -> {
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * A callback that was never registered is skipped, so releasing an unrequested type has no
     * effect. If unregisterNetworkCallback throws, the field keeps its callback, and later
     * requestNetwork calls for that type keep returning early.
     */
    fun releaseNetwork(type: NetworkType) {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (NetworkType.CELLULAR == type) {
                cellularCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
                cellularCallback = null
            } else if (NetworkType.WIFI == type) {
                wifiCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
                wifiCallback = null
            } else if (NetworkType.SUB_WIFI == type) {
                subWifiCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
                subWifiCallback = null
            }
        } catch (t: Throwable) {
        }
    }

    companion object {
        /**
         * This capability number is passed to addCapability here and to hasCapability in
         * DualNetworkManager, where it separates sub-Wi-Fi from Wi-Fi.
         */
        const val SUB_WIFI_CAPABILITY = 30
        const val DEFAULT_FLAGS = 8

        /**
         * Because of the cast to the non-null type, a null context or a null service makes this
         * throw instead of returning null; the calls in requestNetwork and releaseNetwork catch
         * that exception.
         */
        @JvmStatic
        fun getConnectivityManager(context: Context?): ConnectivityManager? {
            return context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
    }
}
