package com.heytap.nearx.net

/**
 * One HTTP request as the network helpers pass it to a request handler: the address, headers,
 * query parameters and configs (time-outs and whatever the handler records, such as the target
 * ip). Built with [Builder].
 */
class IRequest private constructor(
    val url: String,
    val header: Map<String, String>,
    val params: Map<String, String>,
    val configs: MutableMap<String, Any>
) {

    companion object {
        const val KEY_CONNECT_TIMEOUT = "connect_timeout"
        const val KEY_READ_TIMEOUT = "read_timeout"
        const val KEY_WRITE_TIMEOUT = "write_timeout"
    }

    override fun toString(): String = "IRequest(url=$url, header=$header, params=$params)"

    class Builder {
        private var url: String = ""
        private val header = mutableMapOf<String, String>()
        private val params = mutableMapOf<String, String>()
        private val configs = mutableMapOf<String, Any>()

        fun url(url: String) = apply { this.url = url }

        fun addHeader(name: String, value: String) = apply { header[name] = value }

        fun addHeaders(headers: Map<String, String>) = apply { header.putAll(headers) }

        fun getHeader(): Map<String, String> = header

        fun addParam(name: String, value: String) = apply { params[name] = value }

        fun addConfig(name: String, value: Any) = apply { configs[name] = value }

        /** Time-outs in milliseconds. */
        fun setTimeOut(connectTimeout: Int, readTimeout: Int, writeTimeout: Int) = apply {
            configs[KEY_CONNECT_TIMEOUT] = connectTimeout
            configs[KEY_READ_TIMEOUT] = readTimeout
            configs[KEY_WRITE_TIMEOUT] = writeTimeout
        }

        fun build(): IRequest = IRequest(url, header.toMap(), params.toMap(), configs.toMutableMap())
    }
}
