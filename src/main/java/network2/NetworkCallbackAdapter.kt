package network2

import android.net.ConnectivityManager
import android.net.Network
import com.heytap.common.bean.NetworkType

/**
 * The system callback that NetworkRequester files for one network type: it hands the system's
 * availability and loss events to the observer group under that type.
 */
class NetworkCallbackAdapter(
    private val type: NetworkType,
    private val networkObserverGroup: NetworkObserverGroup
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        networkObserverGroup.dispatchNetworkAvailable(network, type)
    }

    override fun onLost(network: Network) {
        networkObserverGroup.dispatchNetworkLost(network, type)
    }
}
