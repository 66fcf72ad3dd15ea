/*
 * Reports device and network facts for the IDevice interface: brand and model, external storage
 * state, local IPv4 and IPv6 addresses, a coarse network class, and a carrier label. It also
 * produces a five-digit bucket id and a random nine-digit id. Every network query starts from
 * ConnectivityManager.activeNetworkInfo and, on mobile data, falls back to TelephonyManager. Most
 * failures are logged and turned into a default string such as "unknown" instead of being thrown.
 * setCarrierStatus keeps the current and previous carrier codes in companion fields, so all
 * instances share them, and the two getters only read what the last call stored.
 */
package com.heytap.common.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.telephony.TelephonyManager
import com.heytap.common.Logger
import com.heytap.common.clientid.OpenIdHelper
import com.heytap.common.iinterface.IDevice
import com.heytap.common.util.Base64
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.UUID

/**
 * adgValid is volatile so that adg() can read it without taking adgLock. spConfig is handed on to
 * the client-id lookup, and allUseGlsbKey stops the Wi-Fi SSID from being used as the carrier
 * name.
 */
class DeviceInfo(
    private val context: Context,
    private val logger: Logger,
    @Volatile private var adgValid: String = "",
    private val allUseGlsbKey: Boolean,
    private val spConfig: SharedPreferences?
) : IDevice {

    /**
     * Creates an instance without SharedPreferences, so spConfig is null when the client id is
     * looked up.
     */
    constructor(context: Context, logger: Logger, adgValid: String = "", allUseGlsbKey: Boolean) :
            this(context, logger, adgValid, allUseGlsbKey, null)

    /**
     * Creates an instance with allUseGlsbKey false, so Wi-Fi carrier names use the SSID when one
     * can be read.
     */
    constructor(context: Context, logger: Logger, adgValid: String = "") :
            this(context, logger, adgValid, false, null)

    /**
     * Used only by adg() to make threads take turns on the client-id lookup.
     */
    private val adgLock = Any()

    /**
     * Walks the interfaces in enumeration order and returns the first non-loopback IPv4 address it
     * finds. If there is no such address, or anything throws, the result is "".
     */
    private fun getLocalIp4Address(): String {
        try {
            val enumerationNi = NetworkInterface.getNetworkInterfaces()
            while (enumerationNi.hasMoreElements()) {
                val networkInterface = enumerationNi.nextElement()
                val enumIpAddr = networkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress &&
                        inetAddress is Inet4Address
                    ) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: Throwable) {
            logger.e(TAG, ex.message.orEmpty())
        }
        return ""
    }

    /**
     * Maps a telephony network type, or one of the negative WIFI/UNAVAILABLE markers, to a class
     * constant. For example, type 13 (LTE) gives class 3, which getNetworkType reports as "4G".
     * Any value not listed, such as 0 or 16, gives NETWORK_CLASS_UNKNOWN.
     */
    private fun getNetworkClassByType(networkType: Int): Int {
        when (networkType) {
            NETWORK_TYPE_UNAVAILABLE -> return NETWORK_CLASS_UNAVAILABLE
            NETWORK_TYPE_WIFI -> return NETWORK_CLASS_WIFI
            NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> return NETWORK_CLASS_2_G

            NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> return NETWORK_CLASS_3_G

            NETWORK_TYPE_LTE -> return NETWORK_CLASS_4_G
        }
        return NETWORK_CLASS_UNKNOWN
    }

    @SuppressLint("MissingPermission")
    private fun getSSID(context: Context): String {
        // At or below API level O, the SSID comes from WifiManager's connection info with its
        // surrounding quotes removed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiMgr.connectionInfo // Returns a WifiInfo object describing the wifi connection
            return wifiInfo.ssid.replace("\"", "")
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            if (connectivityManager != null) {
                val networkInfo = (connectivityManager as ConnectivityManager).activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected && networkInfo.extraInfo != null) {
                    return networkInfo.extraInfo.replace("\"", "")
                }
            }
        }
        return ""
    }

    /**
     * Returns a number below 100000 derived from adgValid, or from the client id when adgValid is empty.
     */
    override fun adg(): String {
        // When adgValid is non-empty it takes precedence and needs no lock. For example, "abc"
        // hashes to 96354, and 96354 % 100000 leaves "96354".
        if (adgValid.isNotEmpty()) {
            logger.d(TAG, "adgSource is $adgValid")
            return (Math.abs(adgValid.hashCode()) % 100000).toString()
        }
        // The client-id lookup is serialized across threads. A null id is treated as "", and ""
        // hashes to 0, so the result is then "0".
        synchronized(adgLock) {
            val clientId = OpenIdHelper.getClientId(context, spConfig, logger) ?: ""
            logger.d(TAG, "adgSource is $clientId")
            return (Math.abs(clientId.hashCode()) % 100000).toString()
        }
    }

    /**
     * Without an active network the result is UNKNOWN. On Wi-Fi it is the Base64 of the SSID when
     * allUseGlsbKey is false and an SSID is found; otherwise it is tapGlsbKey, or WIFI if that is
     * null or empty. On other networks it is the SIM operator name, or MOBILE if that is empty.
     */
    @SuppressLint("MissingPermission")
    override fun getCarrierName(): String? {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = cm.activeNetworkInfo
            if (activeNetInfo != null) {
                return if (ConnectivityManager.TYPE_WIFI == activeNetInfo.type) {
                    try {
                        // With allUseGlsbKey set, the SSID is never read, so the name always comes
                        // from tapGlsbKey or WIFI.
                        val ssid = if (allUseGlsbKey) {
                            null
                        } else {
                            getSSID(context)
                        }
                        if (!ssid.isNullOrEmpty()) {
                            Base64.encode(ssid)
                        } else {
                            val tapGlsbKey = tapGlsbKey
                            if (tapGlsbKey.isNullOrEmpty()) WIFI else tapGlsbKey
                        }
                    } catch (throwable: Throwable) {
                        logger.d(TAG, "get ssid error", throwable)
                        WIFI
                    }
                } else {
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val orgName = telephonyManager.simOperatorName
                    if (orgName.isNullOrEmpty()) MOBILE else orgName
                }
            }
            return UNKNOWN
        } catch (e: Throwable) {
            logger.e(TAG, "getCarrierName--Exception", e)
        }
        return UNKNOWN
    }

    /**
     * Works like getCarrierName, except that Wi-Fi always yields the plain WIFI label, with no
     * SSID and no tapGlsbKey.
     */
    @SuppressLint("MissingPermission")
    fun getCarrierNameIfWifi(): String {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = cm.activeNetworkInfo
            if (activeNetInfo != null) {
                if (ConnectivityManager.TYPE_WIFI == activeNetInfo.type) {
                    return WIFI
                }
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val orgName = telephonyManager.simOperatorName
                return if (orgName != null && orgName.isNotEmpty()) orgName else MOBILE
            }
            return UNKNOWN
        } catch (e: Throwable) {
            logger.e(TAG, "getCarrierName--Exception", e)
        }
        return UNKNOWN
    }

    /**
     * Returns the first non-loopback IPv6 address, or null if none is found. Only SocketException
     * is caught, so any other exception reaches the caller.
     */
    fun getLocalIp6Address(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress &&
                        inetAddress is Inet6Address
                    ) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            logger.e(TAG, "WifiPreference IpAddress", ex)
        }

        return null
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(): String {
        var type: Int = NETWORK_TYPE_UNKNOWN
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = cm.activeNetworkInfo
            // Both isAvailable and isConnected must hold here, which is stricter than
            // isConnectNet. Anything else becomes UNAVAILABLE, which is reported as "UNKNOWN".
            type = if (activeNetInfo != null && activeNetInfo.isAvailable && activeNetInfo.isConnected) {
                if (ConnectivityManager.TYPE_WIFI == activeNetInfo.type) {
                    NETWORK_TYPE_WIFI
                } else if (ConnectivityManager.TYPE_MOBILE == activeNetInfo.type) {
                    // The value of this branch is the last expression,
                    // telephonyManager.networkType. That raw telephony type is what
                    // getNetworkClassByType classifies.
                    NETWORK_TYPE_MOBILE
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    telephonyManager.networkType
                } else {
                    NETWORK_TYPE_UNKNOWN
                }
            } else {
                NETWORK_TYPE_UNAVAILABLE
            }
        } catch (e: Throwable) {
            // If the lookup throws, type keeps its initial NETWORK_TYPE_UNKNOWN, so the method
            // returns "UNKNOWN".
            logger.e(TAG, "getNetworkType", e)
        }

        val networkClass = getNetworkClassByType(type)
        return when (networkClass) {
            NETWORK_CLASS_UNAVAILABLE -> "UNKNOWN"
            NETWORK_CLASS_WIFI -> "WIFI"
            NETWORK_CLASS_2_G -> "2G"
            NETWORK_CLASS_3_G -> "3G"
            NETWORK_CLASS_4_G -> "4G"
            NETWORK_CLASS_UNKNOWN -> "UNKNOWN"
            else -> "UNKNOWN"
        }
    }


    /**
     * Right-pads the absolute hash of a fresh random UUID with zeros and keeps the first nine
     * characters. For example, a hash of 12345 becomes "123450000". Each call gives a new value.
     */
    override fun getUUIDHashCode(): String {
        val uniqueId = UUID.randomUUID().toString()
        var doId = Math.abs(uniqueId.hashCode()).toString()
        if (doId.length < 9) {
            while (doId.length < 9) {
                doId += "0"
            }
        }
        return doId.substring(0, 9)
    }

    /**
     * Returns true when there is an active network that is either available or connected. Only
     * Exception is caught.
     */
    @SuppressLint("MissingPermission")
    override fun isConnectNet(): Boolean {
        var netInfo: NetworkInfo?
        var isConnection = false
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            netInfo = cm.activeNetworkInfo
            isConnection = netInfo != null && (netInfo.isAvailable || netInfo.isConnected)
        } catch (e: Exception) {
            logger.e(TAG, "isConnectNet", e)
        }

        return isConnection
    }

    @SuppressLint("MissingPermission")
    fun isWifiConnecting(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            var wifiInfo: NetworkInfo? = null
            wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (wifiInfo != null) {
                val networState = wifiInfo.state
                if (NetworkInfo.State.CONNECTED == networState) {
                    return true
                }
            }
        } catch (e: Throwable) {
            logger.e(TAG, "isWifiConnecting--Exception", e)
        }

        return false
    }

    /**
     * Copies the current code into sLastCarrierStatus before overwriting it, which keeps the
     * previous value for getLastCarrierStatus. A connected Wi-Fi gives CARRIER_WIFI. Otherwise the
     * code is "cm", "cu" or "ct" only when getCarrierName returns exactly that string, and "none"
     * in every other case, including UNKNOWN.
     */
    fun setCarrierStatus() {
        sLastCarrierStatus = sCarrierStatus
        if (isWifiConnecting()) {
            sCarrierStatus = CARRIER_WIFI
        } else {
            val carrier = getCarrierName()

            if (CARRIER_CHINA_MOBILE == carrier) {
                sCarrierStatus = CARRIER_CHINA_MOBILE
            } else if (CARRIER_CHINA_UNION == carrier) {
                sCarrierStatus = CARRIER_CHINA_UNION
            } else if (CARRIER_CHINA_TELCOM == carrier) {
                sCarrierStatus = CARRIER_CHINA_TELCOM
            } else {
                sCarrierStatus = CARRIER_NONE
            }
        }
        logger.d(TAG, "setCarrierStatus--:$sLastCarrierStatus-->$sCarrierStatus")
    }

    fun getCarrierStatus(): String {
        return sCarrierStatus
    }

    fun getLastCarrierStatus(): String {
        return sLastCarrierStatus
    }

    private fun intToIp(i: Int): String {
        return (i and 0xFF).toString() + "." +
                (i shr 8 and 0xFF) + "." +
                (i shr 16 and 0xFF) + "." +
                (i shr 24 and 0xFF)
    }

    override fun brand(): String {
        return android.os.Build.BRAND
    }

    override fun model(): String {
        return android.os.Build.MODEL
    }

    override fun isExternalStorageMediaMounted(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    /**
     * Supplies the value for tapGlsbKey. While it is null, tapGlsbKey is null, and Wi-Fi carrier
     * names fall back to WIFI.
     */
    var tapGlsbKeyGet: (() -> String?)? = null

    /**
     * Replaces any earlier supplier. The new one is used by the next read of tapGlsbKey.
     */
    override fun setTapGlsbKey(tapGlsb: () -> String?) {
        this.tapGlsbKeyGet = tapGlsb
    }

    /**
     * Calls the supplier again on every read, so each getCarrierName call sees whatever the
     * supplier returns at that moment.
     */
    val tapGlsbKey: String?
        get() = tapGlsbKeyGet?.invoke()

    companion object {
        private val EXTRAS_KEY_UNKNOWN = "unknown"
        private val EXTRAS_KEY_ZERO = "0"
        private val EXTRAS_KEY_CLIENT_ID_LEN = 15
        private val MCS_HIDDEN_SD_CARD_FOLDER = ".mcs"
        private val MCS_FILE_SUFFIX_NAME = ".ini"
        private val MCS_CONTROL_PULL_MSG_INFO_FILE_NAME = "mcs_msg$MCS_FILE_SUFFIX_NAME"
        private val EXTRAS_KEY_CLIENT_ID = "clientId"

        private val TAG: String = DeviceInfo::class.java.simpleName

        // These carrier codes are the only values setCarrierStatus stores, apart from
        // CARRIER_NONE.
        private val CARRIER_CHINA_MOBILE = "cm"
        private val CARRIER_CHINA_UNION = "cu"
        val CARRIER_CHINA_TELCOM = "ct"
        val CARRIER_OTHER = "ot"
        val CARRIER_BGP = "bgp"
        val CARRIER_WIFI = "wifi"
        private val CARRIER_NONE = "none"

        // These are the fallback labels returned by getCarrierName and getCarrierNameIfWifi.
        val UNKNOWN = "unknown"
        val WIFI = "wifi"
        val MOBILE = "mobile"

        // These live in the companion, so every DeviceInfo instance reads and writes the same
        // pair. Both start as CARRIER_NONE until setCarrierStatus runs.
        private var sCarrierStatus = CARRIER_NONE
        private var sLastCarrierStatus = CARRIER_NONE

        // These negative markers are kept apart from the telephony type values 0 to 15.
        // NETWORK_TYPE_WIFI and NETWORK_TYPE_UNAVAILABLE have the same numbers as the matching
        // class constants.
        private val NETWORK_TYPE_UNAVAILABLE = -1
        private val NETWORK_TYPE_MOBILE = -100
        private val NETWORK_TYPE_WIFI = -101

        private val NETWORK_CLASS_WIFI = -101
        private val NETWORK_CLASS_UNAVAILABLE = -1

        /** Unknown network class.  */
        private val NETWORK_CLASS_UNKNOWN = 0

        /** Class of broadly defined "2G" networks.  */
        private val NETWORK_CLASS_2_G = 1

        /** Class of broadly defined "3G" networks.  */
        private val NETWORK_CLASS_3_G = 2

        /** Class of broadly defined "4G" networks.  */
        private val NETWORK_CLASS_4_G = 3

        /** A network type that is unknown  */
        private val NETWORK_TYPE_UNKNOWN = 0

        /** Current network is GPRS  */
        private val NETWORK_TYPE_GPRS = 1

        /** Current network is EDGE  */
        private val NETWORK_TYPE_EDGE = 2

        /** Current network is UMTS  */
        private val NETWORK_TYPE_UMTS = 3

        /** Current cdma network.  */
        private val NETWORK_TYPE_CDMA = 4

        /** Current network is EVDO revision 0  */
        private val NETWORK_TYPE_EVDO_0 = 5

        /** Current network is EVDO revision A  */
        private val NETWORK_TYPE_EVDO_A = 6

        /** Current network is 1xRTT  */
        private val NETWORK_TYPE_1xRTT = 7

        /** Current network is HSDPA  */
        private val NETWORK_TYPE_HSDPA = 8

        /** Current network is HSUPA  */
        private val NETWORK_TYPE_HSUPA = 9

        /** Current network is HSPA  */
        private val NETWORK_TYPE_HSPA = 10

        /** Current iden network.  */
        private val NETWORK_TYPE_IDEN = 11

        /** Current network is EVDO revision B  */
        private val NETWORK_TYPE_EVDO_B = 12

        /** Current network is LTE  */
        private val NETWORK_TYPE_LTE = 13

        /** Current network is eHRPD  */
        private val NETWORK_TYPE_EHRPD = 14

        /** Current network is HSPA+  */
        private val NETWORK_TYPE_HSPAP = 15


    }

}
