/*
 * Stores HttpDNS state in one SQLite database per process flag, reached through a single shared
 * HttpDnsDao. It holds server host lists, a domain white list, domain unit sets, and resolved
 * addresses with their IP lists. Writes run inside database.doTransaction, most of them deleting
 * the rows they replace before inserting. Reads go through database.query. Every method catches
 * exceptions and logs them at verbose level, so a failed write throws nothing to the caller and a
 * failed read returns null, an empty list or an empty map.
 */
package com.heytap.httpdns

import android.content.ContentValues
import android.content.Context
import com.heytap.baselib.database.DbConfig
import com.heytap.baselib.database.ITapDatabase
import com.heytap.baselib.database.TapDatabase
import com.heytap.common.Logger
import com.heytap.common.bean.DnsType
import com.heytap.common.util.default
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.domainUnit.DomainUnitEntity
import com.heytap.httpdns.serverHost.ServerHostInfo
import com.heytap.httpdns.whilteList.DomainWhiteEntity
import database.query.QueryParams
import okhttp3.httpdns.IpInfo

/**
 * The constructor is private, so instances come only from obtain; processFlag decides which
 * database file DB_NAME points at.
 */
class HttpDnsDao private constructor(val context: Context, private val logger: Logger? = null, private var processFlag: String? = "") {

    companion object {
        const val TAG = "HttpDnsDao"
        // 数据库版本
        const val DATABASE_VERSION = 1

        const val DB_BASE_NAME = "net_misarex_v3"

        /**
         * Marked volatile so the unlocked null check in obtain sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var sInstance: HttpDnsDao? = null

        /**
         * Reading database here runs its lazy initializer if nothing has used it yet, so the file
         * is opened and then closed. Clearing sInstance lets the next obtain build a new instance,
         * which may use a different processFlag.
         */
        fun closeInstance() {
            sInstance?.database?.close()
            sInstance = null
        }

        /**
         * Only the first call that creates the instance uses its context, logger and processFlag;
         * later calls return that same instance whatever they pass.
         */
        fun obtain(
            context: Context,
            logger: Logger? = null,
            processFlag: String? = "",
            appIdSuffix: String = "",
            ): HttpDnsDao {
            if (sInstance == null) {
                synchronized(HttpDnsDao::class.java) {
                    if (sInstance == null) {
                        // Holding applicationContext means the process-wide singleton keeps no
                        // reference to the caller's own context.
                        sInstance = HttpDnsDao(context.applicationContext, logger, processFlag)
                    }
                }
            }
            return sInstance!!
        }
    }

    // 数据库的名字加上进程标识
    private val DB_NAME by lazy {
        // A separate file per process flag keeps processes from sharing one SQLite file. For
        // example, flag "push" gives net_misarex_v3_push.db, and a null or empty flag gives
        // net_misarex_v3.db.
        if (!processFlag.isNullOrEmpty()) {
            "${DB_BASE_NAME}_$processFlag.db"
        } else {
            "$DB_BASE_NAME.db"
        }
    }

    /**
     * Opened on first access with schema version 1; the DbConfig array lists the entity classes
     * the database is built from.
     */
    val database by lazy {
        TapDatabase(context,
            DbConfig(
                DB_NAME,
                DATABASE_VERSION,
                arrayOf(
                    DomainUnitEntity::class.java,
                    DomainWhiteEntity::class.java,
                    ServerHostInfo::class.java,
                    IpInfo::class.java,
                    DomainUnitEntity::class.java,
                    AddressInfo::class.java
                ))
        )
    }

    // 转义单引号，避免拼接的 SQL 条件被注入
    private fun escapeSql(value: Any?): String = value.toString().replace("'", "''")

    /**
     * Replaces every server host row for presetHost with the given list, all in one transaction,
     * so a failure part way leaves the old rows in place.
     */
    fun updateServerHostList(presetHost: String, carrier: String?, list: List<ServerHostInfo>) {
        try {
            //删除原配置域名的host
            database.doTransaction {
                // Deleting first drops hosts missing from the new list; insert alone would keep
                // them.
                it.delete("presetHost = '${escapeSql(presetHost)}'", ServerHostInfo::class.java)
                for (serverHostInfo in list) {
                    // The default()-ed carrier is written onto each entry before insert, so the
                    // caller's objects are changed as well.
                    serverHostInfo.carrier = carrier.default()
                }
                it.insert(list, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "updateServerHostList sqlite error")
        }
    }

    /**
     * Returns null only on failure, which callers can tell apart from an empty table.
     */
    fun queryServerHostList(): List<ServerHostInfo>? {
        try {
            return database.query(QueryParams(), ServerHostInfo::class.java)
        } catch (e: Exception) {
            logger?.v(TAG, "queryServerHostList sqlite error")
        }
        return null
    }

    /**
     * Uses a bound argument for host, unlike the deletes, which build their conditions as strings
     * with escapeSql.
     */
    fun queryServerListByHost(host: String): List<ServerHostInfo>? {
        try {
            return database.query(
                QueryParams(selection = "presetHost = ?", selectionArgs = arrayOf(host)),
                ServerHostInfo::class.java
            )
        } catch (e: Exception) {
            logger?.v(TAG, "queryServerListByHost sqlite error")
        }
        return null
    }

    fun dropServerList() {
        try {
            database.doTransaction {
                // Passes an empty condition, so no column filters which ServerHostInfo rows are
                // deleted.
                it.delete("", ServerHostInfo::class.java)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "dropServerList sqlite error")
        }
    }

    /**
     * Merges into the existing white list: current rows stay, and rows that conflict with the new
     * entries are replaced.
     */
    fun addWhiteList(dnList: List<DomainWhiteEntity>) {
        try {
            database.doTransaction {
                it.insert(dnList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "addWhiteList sqlite error")
        }
    }

    /**
     * Unlike addWhiteList, clears the white list table first, so afterwards it holds only dnList.
     */
    fun updateWhiteDomainList(dnList: List<DomainWhiteEntity>) {
        try {
            database.doTransaction {
                it.delete("", DomainWhiteEntity::class.java)
                it.insert(dnList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "updateWhiteDomainList sqlite error")
        }
    }

    /**
     * Never returns null; both a failed query and a null result give an empty list.
     */
    fun getWhiteDomainList(): List<DomainWhiteEntity> {
        try {
            val list = database.query(QueryParams(), DomainWhiteEntity::class.java)
            if (list != null) {
                return list
            }
        } catch (e: Exception) {
            logger?.v(TAG, "getWhiteDomainList sqlite error")
        }
        return emptyList<DomainWhiteEntity>()
    }

    fun clearWhiteList() {
        try {
            database.doTransaction {
                it.delete("", DomainWhiteEntity::class.java)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "clearWhiteList sqlite error")
        }
    }
    //------------ dn unit map
    fun updateDnUnitSet(setInfo: DomainUnitEntity) {
        try {
            val host = setInfo.host
            database.doTransaction {
                // With an empty aug, every unit row for the host is deleted. Otherwise only rows
                // with that host and aug go. For example, host "a.com" with aug "" clears all
                // a.com rows, while aug "x" clears only a.com/x before setInfo is inserted.
                val ret = if (setInfo.aug.default().isEmpty()) {
                    it.delete("host = '${escapeSql(host)}'", DomainUnitEntity::class.java)
                } else {
                    it.delete(
                        "host='${escapeSql(host)}'" + " and " + "aug='" + escapeSql(setInfo.aug) + "'",
                        DomainUnitEntity::class.java
                    )
                }
                val insertRet = it.insert(listOf(setInfo), ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                // ret is what delete returned and insertRet's first element is the result for
                // setInfo; both go to the debug log.
                logger?.d(TAG, "updateDnUnitSet del $setInfo: $ret and insertRet:${insertRet?.firstOrNull()}")
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "updateDnUnitSet sqlite error")
        }
    }

    fun getDnUnitSet(host: String): List<DomainUnitEntity> {
        try {
            val list = database.query(
                QueryParams(selection = "host = ?", selectionArgs = arrayOf(host)),
                DomainUnitEntity::class.java
            )
            if (list != null) {
                return list
            }
        } catch (e: Exception) {
            logger?.v(TAG, "getDnUnitSet sqlite error")
        }
        return emptyList<DomainUnitEntity>()
    }

    fun getAllDnUnitSet(): List<DomainUnitEntity> {
        try {
            val list = database.query(QueryParams(), DomainUnitEntity::class.java)
            if (list != null) {
                return list
            }
        } catch (e: Exception) {
            logger?.v(TAG, "getAllDnUnitSet sqlite error")
        }
        return emptyList<DomainUnitEntity>()
    }

    /**
     * Uses the same host or host-and-aug delete as updateDnUnitSet, but inserts nothing
     * afterwards.
     */
    fun clearDnUnitSet(host: String,aug: String) {
        try {
            database.doTransaction {
                val ret = if (aug.default().isEmpty()) {
                    it.delete("host = '${escapeSql(host)}'", DomainUnitEntity::class.java)
                } else {
                    it.delete(
                        "host='${escapeSql(host)}'" + " and " + "aug='" + escapeSql(aug) + "'",
                        DomainUnitEntity::class.java
                    )
                }
                logger?.d(TAG, "updateDnUnitSet del $host: $ret")
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "clearDnUnitSet sqlite error")
        }
    }

    /**
     * Accepts a null aug; null and empty both take the whole-host delete path.
     */
    fun dropDnUnit(host: String,aug: String?) {
        try {
            database.doTransaction {
                if (aug.isNullOrEmpty()) {
                    it.delete("host = '${escapeSql(host)}'", DomainUnitEntity::class.java)
                } else {
                    it.delete(
                        "host='${escapeSql(host)}'" + " and " + "aug='" + escapeSql(aug) + "'",
                        DomainUnitEntity::class.java
                    )
                }
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "dropDnUnit sqlite error")
        }
    }

    /**
     * Passes an empty condition to delete DomainUnitEntity rows without filtering on host or aug.
     */
    fun dropAllUnitData() {
        try {
            database.doTransaction {
                it.delete("", DomainUnitEntity::class.java)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "dropAllUnitData sqlite error")
        }
    }

    /** ---------ip info op*/

    fun clearIpInfoList() {
        try {
            database.doTransaction {
                it.delete("", IpInfo::class.java)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "clearIpInfolist sqlite error")
        }
    }

    /**
     * First deletes by each entry's host, carrier and dnsType, then inserts the whole list.
     * Several entries sharing a key repeat the same delete, which changes nothing. Because every
     * delete runs before the insert, new rows are never removed by a later delete.
     */
    fun insertOrReplaceIpInfo(ipInfoList: List<IpInfo>) {
        try {
            database.doTransaction {
                for (info in ipInfoList) {
                    it.delete(
                        "host = '${escapeSql(info.host)}' AND carrier = '${escapeSql(info.carrier)}' AND dnsType = '${info.dnsType}'",
                        IpInfo::class.java
                    )
                }
                it.insert(ipInfoList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "insertOrReplaceIpInfo sqlite error")
        }
    }

    /**
     * Changes only failCount, failTime and failMsg on rows matching all six key columns. An entry
     * with no matching row is not inserted, and its result is logged.
     */
    fun updateIpInfo(ipInfoList: List<IpInfo>) {
        try {
            database.doTransaction {
                for (info in ipInfoList) {
                    val contentValue = ContentValues()
                    contentValue.put("failCount", info.failCount)
                    contentValue.put("failTime", info.failTime)
                    contentValue.put("failMsg", info.failMsg)


                    // The condition also matches ip, port and dn_unit_set, so only the one stored
                    // address for that entry is updated, not every IP for the host.
                    val result = it.update(
                        contentValue,
                        "host = '${escapeSql(info.host)}' AND carrier = '${escapeSql(info.carrier)}' AND dnsType = '${info.dnsType}' " +
                                "AND ip = '${escapeSql(info.ip)}' AND port = '${info.port}' AND dn_unit_set = '${escapeSql(info.dnUnitSet)}'",
                        IpInfo::class.java
                    )
                    logger?.v(TAG, "updateIpInfo $info result $result")
                }
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "updateIpInfo sqlite error")
        }
    }

    /**
     * Groups every IpInfo of one dnsType by host concatenated with carrier. For example, host
     * "a.com" and carrier "cmcc" give key "a.comcmcc". Each list keeps the order the query
     * returned.
     */
    fun queryIpInfoByType(dnsType: DnsType): Map<String, List<IpInfo>> {
        try {
            val hostIpListMap = mutableMapOf<String, MutableList<IpInfo>>()
            val ipList = database.query(
                QueryParams(selection = "dnsType = ?", selectionArgs = arrayOf(dnsType.value().toString())),
                IpInfo::class.java
            ) ?: return emptyMap()
            for (ipInfo in ipList) {
                // There is no separator, so the key is the two strings joined directly.
                val key = ipInfo.host + ipInfo.carrier
                val infoList = hostIpListMap.getOrPut(key) {
                    mutableListOf()
                }
                infoList.add(ipInfo)
            }
            return hostIpListMap
        } catch (e: Exception) {
            logger?.v(TAG, "queryIpInfoByType sqlite error")
        }
        return emptyMap()
    }

    /**
     * Returns null on failure; otherwise whatever database.query returns for the three bound
     * arguments.
     */
    fun queryIpInfoList(host: String, dnsType: DnsType, carrier: String): List<IpInfo>? {
        try {
            return database.query(
                QueryParams(
                    selection = "host = ? AND dnsType = ? AND carrier = ?",
                    selectionArgs = arrayOf(host, dnsType.value().toString(), carrier)
                ),
                IpInfo::class.java
            )
        } catch (e: Exception) {
            logger?.v(TAG, "queryIpInfoList sqlite error")
        }
        return null
    }

    fun clearAddressInfoList() {
        try {
            database.doTransaction {
                it.delete("", AddressInfo::class.java)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "clearAddressInfoList sqlite error")
        }
    }

    /**
     * Replaces both the AddressInfo row and its IpInfo rows for one host, carrier and dnsType in
     * one transaction, so a reader never sees the new address beside the old IP list.
     */
    fun updateAddressInfo(addressInfo: AddressInfo) {
        try {
            database.doTransaction {
                it.delete(
                    "host = '${escapeSql(addressInfo.host)}' AND carrier = '${escapeSql(addressInfo.carrier)}' AND dnsType = '${addressInfo.dnsType}'",
                    AddressInfo::class.java
                )
                it.insert(listOf(addressInfo), ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                // Removes the IpInfo rows for the key before inserting addressInfo.ipList, so
                // stale IPs are dropped rather than merged.
                it.delete(
                    "host = '${escapeSql(addressInfo.host)}' AND carrier = '${escapeSql(addressInfo.carrier)}' AND dnsType = '${addressInfo.dnsType}'",
                    IpInfo::class.java
                )
                it.insert(addressInfo.ipList, ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT)
                return@doTransaction true
            }
        } catch (e: Exception) {
            logger?.v(TAG, "updateAddressInfos sqlite error")
        }
    }

    /**
     * Runs one IpInfo query per address row and fills each ipList from it, converting the stored
     * dnsType back with DnsType.typeOf.
     */
    fun queryAddressInfoAll(): List<AddressInfo>? {
        try {
            val addressList = database.query(
                QueryParams(),
                AddressInfo::class.java
            )
            if (addressList != null) {
                for (addressInfo in addressList) {
                    val ipList = queryIpInfoList(
                        addressInfo.host, DnsType.typeOf(addressInfo.dnsType), addressInfo.carrier
                    )
                    if (ipList != null) {
                        // Appends with addAll and does not clear, so entries the loaded object
                        // already holds in ipList stay in front.
                        addressInfo.ipList.addAll(ipList)
                    }
                }
            }
            return addressList
        } catch (e: Exception) {
            logger?.v(TAG, "queryAddressInfoAll sqlite error")
        }

        return null
    }

    /**
     * Takes the first matching address row and, if one exists, swaps its ipList for the stored
     * IPs. It returns null when no address row matches, even if IpInfo rows exist for the key.
     */
    fun queryAddressInfoList(host: String, dnsType: DnsType, carrier: String): AddressInfo? {
        try {
            val result = database.query(
                QueryParams(
                    selection = "host = ? AND dnsType = ? AND carrier = ?",
                    selectionArgs = arrayOf(host, dnsType.value().toString(), carrier)
                ),
                AddressInfo::class.java
            )
            val addressInfo = result?.firstOrNull()
            val ipList = queryIpInfoList(host, dnsType, carrier)
            if (addressInfo != null) {
                val ipListInAddress = addressInfo.ipList
                // If the IP query returns null, the ipList loaded with the address is kept as it
                // is and not emptied.
                if (ipList != null) {
                    ipListInAddress.clear()
                    ipListInAddress.addAll(ipList)
                }
            }
            return addressInfo
        } catch (e: Exception) {
            logger?.v(TAG, "queryAddressInfoList sqlite error")
        }

        return null
    }
}
