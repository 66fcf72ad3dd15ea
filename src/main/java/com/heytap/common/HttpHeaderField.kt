/*
 * Holds string constants for HTTP header names, here only TAP-APP-CONF-VER.
 */
package com.heytap.common

interface HttpHeaderField {
    companion object {
        const val CLOUD_CONFIG_VER = "TAP-APP-CONF-VER"
    }
}
