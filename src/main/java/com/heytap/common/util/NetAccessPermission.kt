package com.heytap.common.util

/**
 * Whether the network center may go online (e.g. not before the user has agreed to the privacy
 * terms); allowed until the host app says otherwise.
 */
object NetAccessPermission {

    @Volatile
    private var allowed = true

    @JvmStatic
    fun hasAccessNetPermission(): Boolean = allowed

    @JvmStatic
    fun setAccessNetPermission(allowed: Boolean) {
        this.allowed = allowed
    }
}
