package com.heytap.nearx.net

/** Whether the config and tracking clients may use the network now. */
interface INetworkCallback {

    fun isNetworkAvailable(): Boolean

    companion object {
        /** Always allows the network. */
        @JvmField
        val DEFAULT: INetworkCallback = object : INetworkCallback {
            override fun isNetworkAvailable(): Boolean = true
        }
    }
}
