package com.heytap.httpdns.serverHost

import com.heytap.httpdns.env.EnvConfig

/**
 * The server host list service (ServerHostManager asks it for the DNS servers of a preset host):
 * its base url per environment, path and channel header. Like ServerHostConfig's, the values are
 * in no caller: empty (no service, the request fails and the preset host stays in use).
 */
internal object ServerConstants {

    object urlBuilder {
        fun baseUrl(env: EnvConfig): String = ""
    }

    object ChannelCallback {
        object pathProvider {
            fun path(): String = ""
        }
    }

    object ChannelInfo {
        object channel {
            fun key(): String = ""
            fun value(): String = ""
        }
    }
}
