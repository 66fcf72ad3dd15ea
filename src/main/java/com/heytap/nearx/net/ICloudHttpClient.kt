package com.heytap.nearx.net

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Sends a request for the cloud-config and tracking clients. */
interface ICloudHttpClient {

    fun sendRequest(request: IRequest): IResponse

    companion object {
        /** A plain HttpURLConnection GET, the params in the query string. */
        @JvmField
        val DEFAULT: ICloudHttpClient = object : ICloudHttpClient {
            override fun sendRequest(request: IRequest): IResponse {
                val query = request.params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                }
                val url = when {
                    query.isEmpty() -> request.url
                    request.url.contains('?') -> request.url + "&" + query
                    else -> request.url + "?" + query
                }
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    (request.configs[IRequest.KEY_CONNECT_TIMEOUT] as? Int)?.let { connection.connectTimeout = it }
                    (request.configs[IRequest.KEY_READ_TIMEOUT] as? Int)?.let { connection.readTimeout = it }
                    request.header.forEach { (k, v) -> connection.setRequestProperty(k, v) }
                    val code = connection.responseCode
                    val headers = connection.headerFields.filterKeys { it != null }
                        .mapValues { it.value.joinToString(",") }
                    val body =
                        (if (code >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes() }
                    return IResponse(code, connection.responseMessage ?: "", headers, { body },
                        { body?.size?.toLong() }, mutableMapOf())
                } finally {
                    connection.disconnect()
                }
            }
        }
    }
}
