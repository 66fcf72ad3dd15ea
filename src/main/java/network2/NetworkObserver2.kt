/*
 * Defines callbacks for a network becoming available or lost, each with its NetworkType, plus the
 * type the observer reports as its own.
 */
package network2

import android.net.Network
import com.heytap.common.bean.NetworkType

interface NetworkObserver2 {

    fun onNetworkAvailable(
        network: Network?,
        networkType: NetworkType
    )

    fun onNetworkLost(
        network: Network?,
        networkType: NetworkType
    )

    val type: NetworkType
}
