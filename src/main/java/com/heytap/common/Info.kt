/*
 * Holds string keys, each equal to its own name, for request and connection details such as DNS
 * end and type, target IP, socket and secure connect end, network type and QUIC RTT.
 */
package com.heytap.common

class Info {
    companion object {
        const val REQUEST_END = "REQUEST_END"

        const val DNS_END = "DNS_END"

        const val DNS_TYPE = "DNS_TYPE"

        //ip
        const val TARGET_IP = "TARGET_IP"

        const val CONNECT_SOCKET_END = "CONNECT_SOCKET_END"

        const val SECURE_CONNECT_END = "SECURE_CONNECT_END"

        const val RESPONSE_END = "RESPONSE_END"

        const val NETWORK_TYPE = "NETWORK_TYPE"

        const val QUIC_RTT = "QUIC_RTT"

    }
}
