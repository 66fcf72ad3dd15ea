/*
 * Tracks the device's default network through ConnectivityManager and calls KKUAUtils.resetKKUA
 * when the validated transport switches between Wi-Fi and cellular, or when the network is lost.
 * registerNetworkCallback builds a callback whose two handlers share currentNetType. Each
 * capability update is mapped to a type and compared with that stored value. Unvalidated networks
 * and other transports map to unknownNetType and are never stored. The callback reference is kept
 * only if registration succeeds.
 */
package com.heytap.login.webservice.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.heytap.login.webservice.KKUAUtils

class HighVersionNetWorkObserver(private val context: Context) {

    val tag = "HighVersionNetWorkObserver"
    val cellularType = 0
    val noNetworkType = -1
    val unknownNetType = -99
    val wifiType = 1
    /**
     * Starts at unknownNetType, so the first validated Wi-Fi or cellular update counts as a change
     * and resets.
     */
    private var currentNetType = unknownNetType
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * 更新网络监听回调
     */
    @SuppressLint("MissingPermission")
    fun registerNetworkCallback(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                //机型适配适用可以通过wifi和cellular将网络类型分开
                val type =
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    ) {
                        when {
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> wifiType
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType
                            else -> unknownNetType
                        }
                    } else unknownNetType

                // For example, going from wifiType (1) to cellularType (0) resets. An update that
                // maps to -99, such as a network not yet validated, leaves currentNetType
                // untouched, so validating the same transport later does not reset a second time.
                if (currentNetType != type && type != unknownNetType) {
                    currentNetType = type
                    KKUAUtils.resetKKUA()
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Storing noNetworkType (-1) means the next validated Wi-Fi or cellular network
                // always differs and triggers another reset.
                currentNetType = noNetworkType
                KKUAUtils.resetKKUA()
            }
        }

        this.networkCallback = networkCallback
        return try {
            cm.registerDefaultNetworkCallback(networkCallback)
            true
        } catch (exception: Exception) {
            this.networkCallback = null
            false
        }
    }
}
