package com.heytap.httpdns.dnsList

import com.heytap.baselib.database.annotation.DbEntity
import okhttp3.httpdns.IpInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The resolved addresses of a host for one lookup type and carrier: its IPs (stored in their own
 * table, HttpDnsDao joins them back), the IP last connected, and when the list was refreshed.
 */
@DbEntity(tableName = "address_info", addedVersion = 1, indices = [])
data class AddressInfo(
    var host: String = "",
    var dnsType: Int = 0,
    var carrier: String = "",
    var updateTime: Long = 0L
) {
    @Transient
    val ipList: CopyOnWriteArrayList<IpInfo> = CopyOnWriteArrayList()

    @Transient
    var latelyIp: IpInfo? = null

    /** Whether an IP of the list is neither expired nor failed recently. */
    fun isAddressAvailable(): Boolean = ipList.any { !it.isExpire() && !it.isFailedRecently() }
}
