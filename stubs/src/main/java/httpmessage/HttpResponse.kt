// Stands in for the maker's HTTP library's response message (httpmessage.HttpResponse), which no
// registry serves: status, headers and the body read from the connection.
package httpmessage

class HttpResponse(
    private val code: Int,
    private val message: String,
    private val headers: Map<String, String>,
    private val body: ByteArray?
) {
    fun code(): Int = code

    fun message(): String = message

    fun headers(): Map<String, String> = headers

    fun bodyBytes(): ByteArray? = body

    /** The body's length, or null when there is no body. */
    fun contentLength(): Long? = body?.size?.toLong()
}
