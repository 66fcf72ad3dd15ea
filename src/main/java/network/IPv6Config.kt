package network

/**
 * ipv6 配置信息
 */
data class IPv6Config @JvmOverloads constructor(
    var useIpv6Switcher: Boolean,
    var ipv6ConfigId: Long = 0,
    @Deprecated("should not set channelId here")
    val channelId: String = "",
    @Deprecated("should not set buildNumber here")
    val buildNumber: String = "",
    var ipv6ConfigCode: String = ""

)
