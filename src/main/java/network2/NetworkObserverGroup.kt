package network2

import android.net.Network
import com.heytap.common.bean.NetworkType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The observers of the dual-network code; each network event goes to the observers that follow
 * its network type.
 */
class NetworkObserverGroup {

    private val observers = CopyOnWriteArrayList<NetworkObserver2>()

    fun addObserver(observer: NetworkObserver2) {
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: NetworkObserver2) {
        observers.remove(observer)
    }

    fun dispatchNetworkAvailable(network: Network?, networkType: NetworkType) {
        observers.forEach {
            if (it.type == networkType) it.onNetworkAvailable(network, networkType)
        }
    }

    fun dispatchNetworkLost(network: Network?, networkType: NetworkType) {
        observers.forEach {
            if (it.type == networkType) it.onNetworkLost(network, networkType)
        }
    }
}
