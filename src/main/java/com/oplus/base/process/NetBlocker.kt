/*
 * Holds a Blocker until NetworkManager reports a connection. onCheck reads the state directly, and
 * await waits through a network change listener.
 */
package com.oplus.base.process

import android.content.Context
import com.oplus.base.global.Logger2
import com.oplus.base.global.sys.NetworkListener
import com.oplus.base.global.sys.NetworkManager

class NetBlocker(context: Context, config: NetConstraint) :
    Blocker<NetConstraint>(context, config) {

    override fun await() {
        val l = object : NetworkListener {
            override fun onNetworkChanged(netType: Int) {
                // Change events that leave the device offline do not wake the waiter.
                if (NetworkManager.forContext(context).isConnected()) {
                    lock.signal()
                }
            }
        }
        NetworkManager.forContext(context)
            .addListener(l)
        lock.await()
        // Unregisters after waking, so repeated blocks do not accumulate listeners.
        NetworkManager.forContext(context)
            .removeListener(l)
    }

    override fun onCheck(): Boolean {
        val result = NetworkManager.forContext(context).isConnected()
        if (!result) {
            Logger2.warn(TAG) { "no net" }
        }
        return result
    }
}
