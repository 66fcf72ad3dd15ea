package com.heytap.nearx.net

/**
 * One HTTP answer: status code and message, headers, the body and its length (read through
 * providers, so a caller that does not need the body does not read it) and extras the handler
 * recorded (such as the target ip).
 */
class IResponse(
    val code: Int,
    val message: String,
    val header: Map<String, String>,
    private val bodyProvider: () -> ByteArray?,
    private val contentLength: () -> Long?,
    val extras: MutableMap<String, Any>
) {

    private val bodyBytes: ByteArray? by lazy { bodyProvider() }

    /** The body; read once and kept. */
    fun body(): ByteArray? = bodyBytes

    fun bodyText(): String? = bodyBytes?.toString(Charsets.UTF_8)

    fun contentLength(): Long? = contentLength.invoke()

    override fun toString(): String = "IResponse(code=$code, message=$message, header=$header)"
}
