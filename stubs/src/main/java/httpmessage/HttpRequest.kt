// Stands in for the maker's HTTP library's request message (httpmessage.HttpRequest), which no
// registry serves: method, configs, headers and query parameters, built for one url.
package httpmessage

class HttpRequest private constructor(
    val url: String,
    val method: String,
    val configs: Map<String, String>,
    val headers: Map<String, String>,
    val params: Map<String, String>
) {

    class Builder {
        private var method = "GET"
        private val configs = mutableMapOf<String, String>()
        private val headers = mutableMapOf<String, String>()
        private val params = mutableMapOf<String, String>()

        fun method(method: String) = apply { this.method = method }

        fun addConfig(name: String, value: String) = apply { configs[name] = value }

        fun addHeader(name: String, value: String) = apply { headers[name] = value }

        fun params(params: Map<String, String>) = apply { this.params.putAll(params) }

        fun build(url: String) = HttpRequest(url, method, configs.toMap(), headers.toMap(), params.toMap())
    }
}
