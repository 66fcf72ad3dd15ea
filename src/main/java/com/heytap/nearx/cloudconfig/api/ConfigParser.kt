package com.heytap.nearx.cloudconfig.api

/**
 * Tells which config code (and config type: 1 rows, 2 file, 3 plugin file) a service interface
 * reads.
 */
interface ConfigParser {

    fun configInfo(service: Class<*>): Pair<String, Int>

    companion object {
        /** The service's simple name is its config code; its config holds rows. */
        @JvmField
        val DEFAULT: ConfigParser = object : ConfigParser {
            override fun configInfo(service: Class<*>): Pair<String, Int> = service.simpleName to 1
        }
    }
}
