/*
 * Holds connection details for one response, namely timing, the connected socket, resolved
 * addresses, TLS version and cipher suite, and turns the socket fields into IP strings.
 */
package com.heytap.common.bean

import java.net.InetSocketAddress

class ResponseAttachInfo {
    var timeStat = TimeStat()
    var socket: InetSocketAddress? = null
    /**
     * 服务对应的域名解析及连接IP
     */
    var socketAddresses: List<InetSocketAddress>? = null
    /**
     * 客户端到服务端使用的TLS协议版本
     */
    var tlsVersion: String? = null
    /**
     * edge tls协议的加密秘钥套件
     */
    var cipherSuite: String? = null

    /**
     * Only the timing, through the new TimeStat's copy, and the socket carry over; resolved
     * addresses, TLS version and cipher suite stay null in the copy.
     */
    fun copy(): ResponseAttachInfo {
        val responseAttachInfo = ResponseAttachInfo()
        responseAttachInfo.timeStat.copy(timeStat)
        responseAttachInfo.socket = socket
        return responseAttachInfo
    }

    fun socketAddress(): InetSocketAddress? = socket

    val connectIpAddress: String?
        get() = socket?.address?.hostAddress

    fun copyTimeStat(that: TimeStat?) {
        timeStat.copy(that)
    }

    val resolvedRemoteIps: List<String>
        get() {
            val ipList = ArrayList<String>()
            // A null list gives an empty result; unresolved addresses, whose address is null, are
            // skipped.
            socketAddresses?.forEach { inetSocketAddress ->
                inetSocketAddress.address?.hostAddress?.let {
                    ipList.add(it)
                }
            }
            return ipList
        }
}
