package okhttp3.httpdns

import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One resolved address of a host: where it came from (dnsType), for which carrier and unit set,
 * how long it stays valid (ttl in seconds, expire as a wall-clock time in ms), its weight and
 * its connect failures. inetAddress and inetAddressList hold the resolved form.
 */
data class IpInfo(
    var host: String = "",
    var dnsType: Int = 0,
    var ttl: Long = 0L,
    var carrier: String = "",
    var ip: String = "",
    var port: Int = 0,
    var weight: Int = 0,
    var dnUnitSet: String? = "",
    var failCount: Int = 0,
    var failTime: Long = 0L,
    var failMsg: String? = "",
    var expire: Long = System.currentTimeMillis() + ttl * 1000L,
    var inetAddress: InetAddress? = null,
    var inetAddressList: CopyOnWriteArrayList<InetAddress>? = null
) {

    companion object {
        /** How long a connect failure keeps an address out of use, unless the caller says otherwise. */
        const val DEFAULT_FAIL_WINDOW_MS = 30 * 60 * 1000L
    }

    /** True once expire has passed. */
    val isExpire: Boolean
        get() = expire < System.currentTimeMillis()

    /** True when the address failed to connect within the last windowMs. */
    fun isFailedRecently(windowMs: Long = DEFAULT_FAIL_WINDOW_MS): Boolean =
        failCount > 0 && System.currentTimeMillis() - failTime < windowMs

    /** Clears the failure state; true when there was one to clear (so it needs saving). */
    fun markSuccess(): Boolean {
        if (failCount == 0 && failTime == 0L && failMsg.isNullOrEmpty()) {
            return false
        }
        failCount = 0
        failTime = 0L
        failMsg = ""
        return true
    }

    /** Records count more connect failures at time with the error message. */
    fun markFailed(count: Int, time: Long, msg: String?) {
        failCount += count
        failTime = time
        failMsg = msg
    }
}
