package com.heytap.common.bean

/**
 * How a host's addresses were resolved: by the system (local), by the http dns service, or by the
 * all-net http dns. The int value is what the ip records store.
 */
enum class DnsType(private val value: Int) {
    TYPE_LOCAL(0),
    TYPE_HTTP(1),
    TYPE_HTTP_ALLNET(2);

    fun value(): Int = value

    companion object {
        /** The type of a stored value; an unknown value counts as local. */
        @JvmStatic
        fun typeOf(value: Int): DnsType = values().firstOrNull { it.value == value } ?: TYPE_LOCAL
    }
}
