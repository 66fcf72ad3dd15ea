package com.heytap.webview.extension.cache

/**
 * The web cache's cloud config settings as names: the area code, environment and log level name
 * their AreaCode, Env and LogLevel constants (WebConfigToCloud turns them into those), with the
 * cloud config product id.
 */
class WebCacheConfig(
    val areaCode: String,
    val env: String,
    val productId: String,
    private val logLevel: String
) {
    fun getlogLevel(): String = logLevel
}
