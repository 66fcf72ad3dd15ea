/*
 * Adapts ICloudHttpClient onto HttpClient. sendRequest copies the request's configs (as strings),
 * headers and params into an HttpRequest builder that always uses GET, builds it for the request
 * URL and executes it under the appId given at construction. The result becomes an IResponse whose
 * body and content length come from suppliers that query the response when invoked.
 */
package com.oplus.nearx.track.internal.remoteconfig

import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.oplus.nearx.track.internal.utils.TrackLogger
import httpclient.HttpClient
import httpmessage.HttpRequest

class CloudHttpClient(private val appId: Long) : ICloudHttpClient {

    override fun sendRequest(request: IRequest): IResponse {
        val client = HttpClient
        val test = HttpRequest.Builder()
            .method("GET")
        for (c in request.configs) {
            test.addConfig(c.key, c.value.toString())
        }
        for (h in request.header) {
            test.addHeader(h.key, h.value)
        }
        test.params(request.params)
        val test1 = test.build(request.url)


        val response = client.newCall(appId, test1).execute()
        TrackLogger.getLogger().debug("CloudHttpClient", "body=[${response.bodyBytes()}]")
        // Extras always start as an empty map.
        return IResponse(
            code = response.code(),
            message = response.message(),
            header = response.headers(),
            bodyProvider = BodyBytesSupplier(response),
            contentLength = ContentLengthSupplier(response),
            extras = mutableMapOf()
        )
    }
}
