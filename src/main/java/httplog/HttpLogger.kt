package httplog

/**
 * Logging stays silent even when enabled; the string built below is discarded.
 */
object HttpLogger {

    @JvmField
    val config = AuthLogger()

    fun log(msg: String) {
        if (config.enabled) {
            // Only the tag is built here; nothing is printed
            "MSP-AUTH-SDK: " + "HttpUtils"
        }
    }
}
