/*
 * Reports each request's outcome to the HttpDns component, so it can rate the host, port and
 * target IP that were used. intercept lets the chain proceed and judges a finished response by its
 * status code in markResponseStatus. A connect failure, a socket timeout, or a RouteException
 * caused by either is reported as failed and then rethrown. Both paths end in markConnectResult,
 * which reports only when HeyCenter supplies both a device component that says the network is
 * connected and an HttpDns component.
 */
package com.heytap.okhttp.extension

import com.heytap.common.bean.RequestAttachInfo
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IDevice
import com.heytap.common.util.default__4
import com.heytap.nearx.taphttp.core.HeyCenter
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RouteException

/**
 * Interceptor that reports the connect and response result of each request
 * to the HttpDns component.
 */
class ConnectResultInterceptor(val heyCenter: HeyCenter?) : Interceptor {

    companion object {
        private const val TAG = "SpecialConnectionStub"
    }

    /**
     * Marks the response result; 399 and 501-504 count as failures.
     */
    private fun markResponseStatus(request: Request, rsp: Response) {
        val code = rsp.code()
        var isSuccess =true
        // Only 399 and 501 to 504 count as failures; a 500 or 404 is still reported as success,
        // with a message such as "rsp code 500".
        when (code) {
            502,503,504,501 -> isSuccess = false
            399 -> isSuccess = false
        }
        markConnectResult(request, "rsp code $code", isSuccess)
    }

    /**
     * Forwards the connect result to the HttpDns component when the device is online.
     */
    private fun markConnectResult(request: Request, msg: String, isSuccess: Boolean) {
        val iDevice: IDevice? = heyCenter?.getComponent(IDevice::class.java)
        val requestAttachInfo = request.tag(RequestAttachInfo::class.java)
        val httpDnsService = heyCenter?.getComponent(HttpDns::class.java)
        // While the device is offline nothing is reported, so failures during a network loss do
        // not count against the host; a null heyCenter also skips reporting.
        if (iDevice != null && iDevice.isConnectNet() && httpDnsService != null) {
            val host = request.url().host()
            val port = request.url().port()
            httpDnsService.markResponseResult(host,
                    port, default__4(requestAttachInfo?.targetIp()), isSuccess, msg)
        }
    }

    /**
     * Proceeds with the request while reporting success or failure to the
     * HttpDns component.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Other IOException types are not caught here and pass up without being reported.
        try {
            val rsp = chain.proceed(request)
            markResponseStatus(request, rsp)
            return rsp
        } catch (e: ConnectException) {
            markConnectResult(request, default__4(e.toString()), false)
            throw e
        } catch (e: SocketTimeoutException) {
            heyCenter?.logger?.v(TAG, "will mark failed when SocketTimeoutException")
            markConnectResult(request, default__4(e.toString()), false)
            throw e
        } catch (e: RouteException) {
            val cause = e.cause
            // Route failures with any other cause, or with no cause, are rethrown without being
            // reported.
            if (cause != null &&
                    (cause is ConnectException || cause is SocketTimeoutException)) {
                markConnectResult(request, default__4(e.toString()), false)
            }
            throw e
        }
    }
}
