/*
 * QUIC settings; omitted arguments default to 0, true and 10000.
 */
package network

data class QuicConfig @JvmOverloads constructor (
    val maxIdleTime: Int = 0,
    val hostVerify: Boolean = true,
    val keepAliveUdpPing: Long = 10000
)
