/*
 * Keeps one process-wide record of Wi-Fi, cellular and sub-Wi-Fi Network handles, and binds
 * sockets to them. When a handle is missing, no longer qualifies or has failed to bind, the socket
 * falls back to NetworkType.DEFAULT. The handles are seeded at construction from the system's
 * current networks. They are later replaced by the onXNetUpdate methods or the ...Network2
 * setters, and cleared by clearNetwork. ensureObserver adds a weak observer to the shared
 * NetworkObserverGroup and asks NetworkRequester for the matching system callback, and
 * clearNetwork undoes both. Checked lookups re-test the stored handle against ConnectivityManager
 * capabilities, and the per-type blocked flags record a failed bindSocket until a later success, a
 * new non-null handle or a clear.
 */
package network2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.heytap.annotation.RequiresApi
import com.heytap.common.Logger
import com.heytap.common.bean.NetworkType
import java.lang.ref.WeakReference
import java.net.Socket
import okhttp3.Address

/**
 * The constructor is private, so the only instance comes from getInstance. The default arguments
 * hand the same NetworkObserverGroup to the NetworkRequester, so registered observers and the
 * requester's callbacks share one group.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class DualNetworkManager private constructor(
    val context: Context,
    private val networkObserverGroup: NetworkObserverGroup = NetworkObserverGroup(),
    private val networkMonitor: NetworkRequester = NetworkRequester(context, networkObserverGroup)
) {

    // Network Info
    @Volatile
    private var subWifiNetwork: Network? = null
    /**
     * Each handle is null until a qualifying network is found or set; the unchecked getters and
     * the ...Network2 properties read these handles without taking the lock.
     */
    @Volatile
    private var wifiNetwork: Network? = null
    @Volatile
    private var cellularNetwork: Network? = null

    // cellularNetwork 绑定异常的时候激活该 flag，则使用默认网络兜底
    @Volatile
    private var cellularBlocked = false

    // WIFI 绑定异常的时候激活该 flag，则使用默认网络兜底
    @Volatile
    private var wifiBlocked = false

    /**
     * Follows the same rule as the two flags above, for sub-Wi-Fi: a failed bindSocket sets it,
     * and a success, a non-null update or clearSubWifi resets it.
     */
    @Volatile
    private var subWifiBlocked = false
    /**
     * Each observer is created at most once per type by its registerXObserver method and dropped
     * by the matching clear method; null means no observer for that type is in the group.
     */
    @Volatile
    private var cellularObserver: WeakNetworkObserver? = null
    @Volatile
    private var wifiObserver: WeakNetworkObserver? = null
    @Volatile
    private var subWifiObserver: WeakNetworkObserver? = null
    @Volatile
    private var dualConfig: DualConfig? = null
    /**
     * This field stays null until updateLogger or logger2 sets it, so every log call before then
     * does nothing, including those reached from initNetworks during init.
     */
    @Volatile
    private var logger: Logger? = null

    /**
     * This block runs after the property initializers above. If it moved above the network fields,
     * their "= null" initializers would run afterwards and erase what initNetworks found.
     */
    init {
        initNetworks(context)
    }


    /**
     * Returns the stored handle for the type only while isNetworkSatisfied still accepts it, and
     * null otherwise; DEFAULT and other types have no candidate. A stored handle that fails the
     * check is dispatched to the observer group as available while this lock is held, and the
     * caller still gets null.
     */
    @Synchronized
    private fun findNetwork(networkType: NetworkType): Network? {
        var target: Network? = null
        val candidate: Network? = when (networkType) {
            NetworkType.WIFI -> wifiNetwork
            NetworkType.CELLULAR -> cellularNetwork
            NetworkType.SUB_WIFI -> subWifiNetwork
            else -> null
        }
        if (isNetworkSatisfied(candidate, networkType)) {
            logger?.d(TAG, "candidate is available")
            target = candidate
        } else {
            // Example: a stored cellular handle that starts roaming on Android P or later fails
            // the check, so it is dispatched here, and bindSocket then returns DEFAULT.
            when {
                NetworkType.CELLULAR == networkType && cellularNetwork != null -> {
                    notifyNetworkAvailable(cellularNetwork, NetworkType.CELLULAR)
                }
                NetworkType.WIFI == networkType && wifiNetwork != null -> {
                    notifyNetworkAvailable(wifiNetwork, NetworkType.WIFI)
                }
                NetworkType.SUB_WIFI == networkType && subWifiNetwork != null -> {
                    notifyNetworkAvailable(subWifiNetwork, NetworkType.SUB_WIFI)
                }
            }
        }
        return target
    }


    /**
     * Tests each current system network as Wi-Fi, then cellular, then sub-Wi-Fi, and the first
     * match wins for that network. When several networks qualify for one type, the last one in
     * allNetworks is kept. A network with SUB_WIFI_CAPABILITY never passes the Wi-Fi test, so
     * Wi-Fi and sub-Wi-Fi cannot claim the same network.
     */
    @SuppressLint("MissingPermission")
    private fun initNetworks(context: Context) {
        val connectivityManager = NetworkRequester.getConnectivityManager(context)
        val allNetworks = connectivityManager?.allNetworks
        allNetworks?.forEach { network ->
            when {
                isNetworkSatisfied(network, NetworkType.WIFI) -> wifiNetwork = network
                isNetworkSatisfied(
                    network,
                    NetworkType.CELLULAR
                ) -> cellularNetwork = network
                isNetworkSatisfied(
                    network,
                    NetworkType.SUB_WIFI
                ) -> subWifiNetwork = network
            }
        }

    }

    /**
     *
     * the expected network can be other network types, including [NetworkType.SUB_WIFI], [NetworkType.CELLULAR], [NetworkType.WIFI]
     *
     * @param networkType expected network type
     */
    @Synchronized
    private fun resolveNetworkType(networkType: NetworkType): NetworkType {
        var newNetworkType = networkType
        // First rule: with no qualifying handle the type becomes DEFAULT, for example WIFI with
        // wifiNetwork null.
        if (findNetwork(newNetworkType) == null) {
            newNetworkType = NetworkType.DEFAULT
        }
        // Second rule: a qualifying handle is still skipped while its blocked flag is set, for
        // example CELLULAR with cellularBlocked true becomes DEFAULT; only this rule logs.
        if (newNetworkType == NetworkType.CELLULAR && cellularBlocked
            || newNetworkType == NetworkType.WIFI && wifiBlocked
            || newNetworkType == NetworkType.SUB_WIFI && subWifiBlocked
        ) {
            newNetworkType = NetworkType.DEFAULT
            logger?.d(TAG, "request network $networkType fall back to default")
        }
        return newNetworkType
    }


    /**
     * Rewrites the address's network type in place. A null address, or one already on DEFAULT, is
     * left untouched; any other type goes through resolveNetworkType.
     */
    private fun resolveAddressNetwork(address: Address?) {
        address ?: return
        val addressNetworkType = address.network
        if (addressNetworkType == NetworkType.DEFAULT) {
            return
        }
        val updatedNetworkType = resolveNetworkType(addressNetworkType)
        address.network = updatedNetworkType
    }

    /**
     * Tears down all cellular state: the system callback is released, the weak observer leaves the
     * group, and both the handle and the blocked flag reset. The next ensureObserver(CELLULAR)
     * therefore starts from nothing.
     */
    @Synchronized
    private fun clearCellular() {
        // 关闭流量
        networkMonitor.releaseNetwork(NetworkType.CELLULAR)
        // 清除回调
        cellularObserver?.let { networkObserverGroup.removeWeakObserver(it) }
        cellularObserver = null
        // reset
        cellularNetwork = null
        cellularBlocked = false
    }


    /**
     * Performs the same teardown as clearCellular, for sub-Wi-Fi.
     */
    @Synchronized
    private fun clearSubWifi() {
        // 关闭流量
        networkMonitor.releaseNetwork(NetworkType.SUB_WIFI)
        // 清除回调
        subWifiObserver?.let { networkObserverGroup.removeWeakObserver(it) }
        subWifiObserver = null
        // reset
        subWifiNetwork = null
        subWifiBlocked = false
    }


    /**
     * Performs the same teardown as clearCellular, for Wi-Fi.
     */
    @Synchronized
    private fun clearWifi() {
        // 关闭流量
        networkMonitor.releaseNetwork(NetworkType.WIFI)
        // 清除回调
        wifiObserver?.let { networkObserverGroup.removeWeakObserver(it) }
        wifiObserver = null
        //reset
        wifiNetwork = null
        wifiBlocked = false
    }


    /**
     * 绑定 wifi 网络回调
     */
    @Synchronized
    private fun registerWifiObserver() {
        if (wifiObserver == null) {
            // The observer holds this manager only through a WeakReference, so the group's strong
            // reference to the observer does not pin the manager.
            WeakNetworkObserver(WeakReference(this), NetworkType.WIFI).also {
                wifiObserver = it
                networkObserverGroup.addWeakObserver(it)
            }
        }
        // This call runs on every invocation, even when the observer already existed;
        // NetworkRequester returns early while its Wi-Fi callback is still set.
        networkMonitor.requestNetwork(NetworkType.WIFI)
    }

    /**
     * 绑定 subWifi 网络回调
     */
    @Synchronized
    private fun registerSubWifiObserver() {
        if (subWifiObserver == null) {
            WeakNetworkObserver(WeakReference(this), NetworkType.SUB_WIFI).also {
                subWifiObserver = it
                networkObserverGroup.addWeakObserver(it)
            }
        }
        networkMonitor.requestNetwork(NetworkType.SUB_WIFI)
    }

    /**
     * A network qualifies only if it has the INTERNET capability and matches the type. CELLULAR
     * must also be not roaming, but that test exists only on Android P and later, so earlier
     * versions treat every cellular network as not roaming. A network with SUB_WIFI_CAPABILITY
     * counts as sub-Wi-Fi and never as Wi-Fi: with INTERNET on Wi-Fi transport it gives true for
     * SUB_WIFI and false for WIFI. A null network, missing capabilities or DEFAULT all give false.
     */
    @SuppressLint("MissingPermission", "WrongConstant")
    private fun isNetworkSatisfied(
        network: Network?,
        networkType: NetworkType
    ): Boolean {
        if (network == null) return false
        val androidVersion = Build.VERSION.SDK_INT
        val connectivityManager: ConnectivityManager? = NetworkRequester.getConnectivityManager(context)
        var isWifiTransport = false
        var isSubWifiSatisfied = false
        var isCellularSatisfied = false
        var isInternetSatisfied = false
        var isNotRoamingSatisfied = true

        var networkCapabilities: NetworkCapabilities? = null
        if (connectivityManager != null) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        }
        if (networkCapabilities != null) {
            if (networkCapabilities.hasCapability(NetworkRequester.SUB_WIFI_CAPABILITY)) {
                isSubWifiSatisfied = true
                isWifiTransport = false
                logger?.d(TAG, "subwifi is isSatisfied: $isSubWifiSatisfied")
            } else {
                isSubWifiSatisfied = false
                isWifiTransport = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                logger?.d(TAG, "wifi is isSatisfied: $isWifiTransport")
            }
            isCellularSatisfied = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            isInternetSatisfied = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (androidVersion >= Build.VERSION_CODES.P) {
                isNotRoamingSatisfied = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
            }
        }
        return isInternetSatisfied && (isNotRoamingSatisfied || networkType != NetworkType.CELLULAR)
                && when (networkType) {
            NetworkType.WIFI -> isWifiTransport
            NetworkType.CELLULAR -> isCellularSatisfied
            NetworkType.SUB_WIFI -> isSubWifiSatisfied
            else -> false
        }
    }

    /**
     * 给 socket 绑定期望的网络，绑定失败时回退到默认网络
     * @param networkType 期望使用的 [NetworkType]
     */
    fun bindSocket(rawSocket: Socket?, networkType: NetworkType): NetworkType {
        // Returns the type actually used. That is networkType when a qualifying handle exists and
        // the bind succeeds. It is DEFAULT when no handle is found, which leaves the blocked flags
        // untouched, or when anything throws.
        var targetNetwork: Network? = null
        var uncheckNetworkType: NetworkType = NetworkType.DEFAULT
        return try {
            logger?.d(TAG, "expected bind network: $networkType")
            // The lookup takes the lock, but the bind itself runs outside it; only the flag
            // updates below take the lock again.
            targetNetwork = findNetwork(networkType)
            if (targetNetwork != null) {
                // 给网络绑定 socket
                targetNetwork.bindSocket(rawSocket)
                // A success clears this type's blocked flag, so resolveNetworkType stops mapping
                // the type to DEFAULT.
                synchronized(this) {
                    if (networkType == NetworkType.CELLULAR) {
                        cellularBlocked = false // reset block flag if bind success
                    } else if (networkType == NetworkType.WIFI) {
                        wifiBlocked = false
                    } else if (networkType == NetworkType.SUB_WIFI) {
                        subWifiBlocked = false
                    }
                }
                uncheckNetworkType = networkType
                logger?.d(TAG, "target network bind: $uncheckNetworkType")
            } else {
                logger?.d(TAG, "target network is null: $uncheckNetworkType")
            }
            uncheckNetworkType
        } catch (e: Throwable) {
            logger?.w(TAG, "bind socket error: $e")
            // A failure sets this type's blocked flag for resolveNetworkType. bindSocket does not
            // read the flags, so its next call for the same type tries the handle again.
            synchronized(this) {
                if (networkType == NetworkType.CELLULAR) {
                    cellularBlocked = true
                } else if (networkType == NetworkType.WIFI) {
                    wifiBlocked = true
                } else if (networkType == NetworkType.SUB_WIFI) {
                    subWifiBlocked = true
                }
            }
            NetworkType.DEFAULT
        }
    }


    /**
     * Only the three concrete types have state to clear; DEFAULT or any other value is ignored.
     */
    @Synchronized
    fun clearNetwork(type: NetworkType) {
        when (type) {
            NetworkType.CELLULAR -> clearCellular()
            NetworkType.WIFI -> clearWifi()
            NetworkType.SUB_WIFI -> clearSubWifi()
            else -> {
            }
        }
    }

    /**
     * Reads return the stored handle without isNetworkSatisfied, and writes replace it without
     * touching cellularBlocked, unlike onCellularNetUpdate.
     */
    var cellularNetwork2: Network?
        get() = cellularNetwork
        set(network) {
            cellularNetwork = network
        }

    fun dualConfig(dualConfig: DualConfig) {
        this.dualConfig = dualConfig
    }

    /**
     * With the default false, this only checks that a handle is stored. Passing true also requires
     * that the handle still qualifies, and may trigger the observer dispatch in findNetwork.
     */
    @JvmOverloads
    fun hasCellularNetwork(shouldCheck: Boolean = false): Boolean {
        return getCellularNetwork(shouldCheck) != null
    }

    /**
     * @param checked 是否需要传入最新的 isNetworkSatisfied
     */


    fun getCellularNetwork(checked: Boolean): Network? {
        return if (checked) findNetwork(NetworkType.CELLULAR) else cellularNetwork2
    }


    /**
     * Makes the same checked or unchecked choice as getCellularNetwork, for sub-Wi-Fi.
     */
    fun getSubWifiNetwork(checked: Boolean): Network? {
        return if (checked) findNetwork(NetworkType.SUB_WIFI) else subWifiNetwork
    }


    fun getWifiNetwork(checked: Boolean): Network? {
        return if (checked) findNetwork(NetworkType.WIFI) else wifiNetwork
    }

    /**
     * The logger2 setter and updateLogger write the same field; only logger2 accepts null, which
     * silences logging again.
     */
    var logger2: Logger?
        get() = logger
        set(logger) {
            this.logger = logger
        }

    fun updateLogger(logger: Logger) {
        this.logger = logger
    }

    /**
     * A null observer is ignored; any other observer joins the group shared with NetworkRequester
     * and notifyNetworkAvailable.
     */
    fun registerObserver(observer: NetworkObserver2?) {
        logger?.d(TAG, "registerObserver: " + observer?.type)
        observer?.let { networkObserverGroup.addObserver(it) }
    }

    /**
     * 重置 cellular 的 observer
     */
    @Synchronized
    fun resetCellularObserver() {
        logger?.d(TAG, "resetCellularObserver")
        // This acts only while a cellular observer exists. Because that observer is kept, the only
        // effect is a fresh requestNetwork(CELLULAR), which NetworkRequester skips while its
        // cellular callback is still set.
        if (cellularObserver != null) {
            registerCellularObserver()
        }
    }

    /**
     * 发送网络可用消息
     */
    private fun notifyNetworkAvailable(
        network: Network?,
        networkType: NetworkType
    ) {
        networkObserverGroup.dispatchNetworkAvailable(network, networkType)
    }

    /**
     * 绑定 cellular 网络回调
     */
    @Synchronized
    private fun registerCellularObserver() {
        // Follows the same pattern as registerWifiObserver; resetCellularObserver also reaches
        // this method.
        if (cellularObserver == null) {
            WeakNetworkObserver(WeakReference(this), NetworkType.CELLULAR).also {
                cellularObserver = it
                networkObserverGroup.addWeakObserver(it)
            }
        }
        networkMonitor.requestNetwork(NetworkType.CELLULAR)
    }

    /**
     * Brings a type up by adding its weak observer and its system request. Repeat calls add
     * neither a second observer nor a second request.
     */
    @Synchronized
    fun ensureObserver(type: NetworkType) {
        when (type) {
            NetworkType.CELLULAR -> registerCellularObserver()
            NetworkType.WIFI -> registerWifiObserver()
            NetworkType.SUB_WIFI -> registerSubWifiObserver()
            else -> {
            }
        }
    }

    /**
     * Delegates to the shared group, where the meaning of refresh is defined.
     */
    fun refreshObservers() = networkObserverGroup.refresh()

    /**
     * Reads skip the isNetworkSatisfied check, and writes leave subWifiBlocked unchanged, unlike
     * onSubWifiNetUpdate.
     */
    var subWifiNetwork2: Network?
        get() = subWifiNetwork
        set(subwifiNetWork2) {
            subWifiNetwork = subwifiNetWork2
        }

    @JvmOverloads
    fun hasSubWifiNetwork(shouldCheck: Boolean = false): Boolean {
        return getSubWifiNetwork(shouldCheck) != null
    }

    /**
     * Reads skip the isNetworkSatisfied check, and writes leave wifiBlocked unchanged, unlike
     * onWifiNetUpdate.
     */
    var wifiNetwork2: Network?
        get() = wifiNetwork
        set(wifiNetwork2) {
            wifiNetwork = wifiNetwork2
        }


    /**
     * Replaces the stored handle. A non-null handle also clears cellularBlocked so
     * resolveNetworkType accepts the type again; null keeps whatever flag was set.
     */
    @Synchronized
    fun onCellularNetUpdate(network: Network?) {
        cellularNetwork = network
        if (network != null) {
            cellularBlocked = false
        }
    }


    /**
     * Applies the same rule as onCellularNetUpdate, for Wi-Fi.
     */
    @Synchronized
    fun onWifiNetUpdate(network: Network?) {
        wifiNetwork = network
        if (network != null) {
            wifiBlocked = false
        }
    }


    /**
     * Applies the same rule as onCellularNetUpdate, for sub-Wi-Fi.
     */
    @Synchronized
    fun onSubWifiNetUpdate(network: Network?) {
        subWifiNetwork = network
        if (network != null) {
            subWifiBlocked = false
        }
    }

    @JvmOverloads
    fun hasWifiNetwork(shouldCheck: Boolean = false): Boolean {
        return getWifiNetwork(shouldCheck) != null
    }

    fun unregisterObserver(observer: NetworkObserver2?) {
        logger?.d(TAG, "unregisterObserver: " + observer?.type)
        // A null observer is logged and then dropped by the early return.
        networkObserverGroup.removeObserver(observer ?: return)
    }



    companion object {
        const val TAG = "DualNetworkManager"
        @Volatile
        private var instance: DualNetworkManager? = null

        /**
         * Uses double-checked creation under the class lock, and the volatile instance makes the
         * new object visible to other threads. Only the first caller's context is used, stored as
         * its applicationContext; later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): DualNetworkManager {
            if (getInstanceOrNull() == null) {
                synchronized(
                    DualNetworkManager::class.java
                ) {
                    if (getInstanceOrNull() == null) {
                        val tempContext =
                            context.applicationContext
                        instance = DualNetworkManager(
                            tempContext
                        )
                    }
                }
            }
            // The !! cannot fail, because instance was assigned above and nothing in this class
            // resets it.
            return getInstanceOrNull()!!
        }


        @JvmStatic
        fun getInstanceOrNull(): DualNetworkManager? {
            return instance
        }
    }

}
