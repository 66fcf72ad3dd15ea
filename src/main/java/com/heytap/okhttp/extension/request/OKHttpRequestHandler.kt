/*
 * Executes an IRequest synchronously through one lazily built OkHttpClient and converts the reply
 * into an IResponse. doRequest adds the request params to the url and copies the headers. It
 * passes the Host header as domain and the url host as ip. It then reads the whole body and
 * records the target ip in req.configs before returning.
 */
package com.heytap.okhttp.extension.request

import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.net.UrlBuilder
import com.heytap.common.util.default
import com.heytap.httpdns.dns.DnsTimeConfig
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.okhttp.extension.util.RequestAttachInfoUtil
import com.heytap.okhttp.extension.util.RequestConfigHelper
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.Util
import java.io.IOException
import java.util.concurrent.TimeUnit

class OKHttpRequestHandler(private var dnsTimeConfig: DnsTimeConfig?) : IRequestHandler {
    /**
     * Timeouts are read from dnsTimeConfig once, on first use, and each defaults to 3000 ms when
     * the config is null.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(
            (dnsTimeConfig?.connectTimeout()
                ?: 3000L), TimeUnit.MILLISECONDS
        )
            .readTimeout((dnsTimeConfig?.readTimeout() ?: 3000L), TimeUnit.MILLISECONDS)
            .writeTimeout((dnsTimeConfig?.writeTimeout() ?: 3000L), TimeUnit.MILLISECONDS)
            .build()
    }

    companion object {

        const val TARGET_IP_KEY = "targetIp"

    }


    private fun getClient(): OkHttpClient {
        return client
    }

    @Throws(IOException::class)
    override fun doRequest(req: IRequest): IResponse {
        val builder = Request.Builder()
        val client = this.getClient()
        val host = req.header.get("Host")
        val httpUrl = if (Util.isEmpty(host)) null else HttpUrl.parse(req.url)
        // build the request with the original host and the target ip
        val request: Request = builder.url(UrlBuilder(req.url).addParam(req.params).build())
            .headers(RequestAttachInfoUtil.mapToHeaders(req.header)).domain(host)
            .ip(httpUrl?.host()).build()


        val response: Response = client.newCall(request).execute()
        var headers: Map<String, String> =
            RequestAttachInfoUtil.headersToMap(response.headers())
        // The body is read in full here, so the returned supplier yields these bytes without
        // further I/O, or null when there is no body.
        val orEmptyByteArray = response.body()?.bytes()
        val body = response.body()
        var contentLength = (body?.contentLength() ?: null)
        val targetIp =RequestConfigHelper.instance.getTargetIp(request)
        req.configs[TARGET_IP_KEY] = (targetIp).default()
        return IResponse(
            response.code(),
            "",
            headers,
            {
                orEmptyByteArray
            },
            {
                contentLength
            }, req.configs
        )
    }

}
