// Stands in for the maker's HTTP library's client (httpclient.HttpClient), which no registry
// serves: each call is a plain HttpURLConnection request (the parameters in the query string, the
// "connect_timeout"/"read_timeout" configs in milliseconds). The app id only names the caller.
package httpclient

import httpmessage.HttpRequest
import httpmessage.HttpResponse
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object HttpClient {

    fun newCall(appId: Long, request: HttpRequest): Call = Call(appId, request)

    class Call(val appId: Long, val request: HttpRequest) {

        fun execute(): HttpResponse {
            val query = request.params.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }
            val url = when {
                query.isEmpty() -> request.url
                request.url.contains('?') -> request.url + "&" + query
                else -> request.url + "?" + query
            }
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = request.method
            request.configs["connect_timeout"]?.toIntOrNull()?.let { connection.connectTimeout = it }
            request.configs["read_timeout"]?.toIntOrNull()?.let { connection.readTimeout = it }
            request.headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            try {
                val code = connection.responseCode
                val headers = connection.headerFields.filterKeys { it != null }
                    .mapValues { it.value.joinToString(",") }
                val body = (if (code >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes() }
                return HttpResponse(code, connection.responseMessage ?: "", headers, body)
            } finally {
                connection.disconnect()
            }
        }
    }
}
