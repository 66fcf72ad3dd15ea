package netconfig

/** One account network client's request settings: the extra headers it sends with every request. */
class RequestConfig(private val extraHeaders: Map<String, String>? = null) {
    fun getExtraHeaders(): Map<String, String>? = extraHeaders
}
