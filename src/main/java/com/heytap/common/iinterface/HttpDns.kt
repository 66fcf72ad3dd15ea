package com.heytap.common.iinterface

/**
 * The http dns component of the network center: the retry and white list policy per host, the
 * unit set (dn unit) of a host, and the outcome of the connections made to the addresses it gave.
 */
interface HttpDns {

    /** How many times a request to host may be retried on another address. */
    fun getMaxRetryTime(host: String): Int

    /** The result of a response from connIp for host (success, or the error message). */
    fun markResponseResult(host: String, port: Int?, connIp: String, success: Boolean, errorMsg: String)

    /** The result of a connection to ip for url: dns type used, tls and socket outcome, error. */
    fun reportConnectResult(url: String, ip: String, dnsTypeRet: Int, tlsRet: Boolean, socketRet: Boolean, error: String)

    fun refreshDnUnitSet(host: String, sync: Boolean): Boolean

    fun saveDnUnitSet(host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean): Boolean

    fun getDnUnitSet(host: String): String?

    fun refreshWhiteList(force: Boolean, sync: Boolean): Boolean

    fun inWhiteList(host: String): Boolean

    fun saveWhiteList(host: String)

    fun updateDnsList(host: String, sync: Boolean): Boolean
}
