package okhttp3.httpdns

import com.heytap.baselib.database.annotation.DbFiled
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One resolved IP of a host, as the http dns returns it and as it is stored: which lookup gave
 * it ([dnsType]), for which carrier and unit set, its weight, when it expires (ms; by default
 * [ttl] seconds from creation) and its recent failures.
 */
data class IpInfo(
    var host: String = "",
    var dnsType: Int = 0,
    var ttl: Long = 0L,
    var carrier: String = "",
    var ip: String = "",
    var port: Int = 0,
    var weight: Int = 0,
    @field:DbFiled(name = "dn_unit_set")
    var dnUnitSet: String? = null,
    var failCount: Int = 0,
    var failTime: Long = 0L,
    var failMsg: String? = null,
    var expire: Long = System.currentTimeMillis() + ttl * 1000L,
    var inetAddress: InetAddress? = null,
    var inetAddressList: CopyOnWriteArrayList<InetAddress>? = null,
) {

    /** True once the expiry time has passed. */
    val isExpire: Boolean
        @JvmName("getIsExpire")
        get() = expire < System.currentTimeMillis()

    fun isExpire(): Boolean = isExpire

    /** True when this IP failed within the last [windowMs] milliseconds. */
    @JvmOverloads
    fun isFailedRecently(windowMs: Long = FAIL_WINDOW_MS): Boolean {
        return failCount > 0 && System.currentTimeMillis() - failTime < windowMs
    }

    /** Clears the failure record; true when there was one to clear (so it needs storing). */
    fun markSuccess(): Boolean {
        if (failCount == 0 && failTime == 0L && failMsg == null) {
            return false
        }
        failCount = 0
        failTime = 0L
        failMsg = null
        return true
    }

    /** Records [count] more failures, the last at [time] with [msg]. */
    fun markFailed(count: Int, time: Long, msg: String?) {
        failCount += count
        failTime = time
        failMsg = msg
    }

    companion object {
        /** 30 minutes in milliseconds. */
        const val FAIL_WINDOW_MS = 30 * 60 * 1000L
    }
}
