package com.oplus.base.global.sys

/**
 * A [NetTypeListener] told of each change of network type; netType is one of NetworkManager's
 * NET_TYPE_* constants.
 */
interface NetworkListener : NetTypeListener {

    fun onNetworkChanged(netType: Int)

    override fun onNetTypeChanged(netType: Int) = onNetworkChanged(netType)
}
