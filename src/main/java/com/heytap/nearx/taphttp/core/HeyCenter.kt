package com.heytap.nearx.taphttp.core

import android.content.Context
import com.heytap.common.Event
import com.heytap.common.Logger
import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse
import com.heytap.common.iinterface.ICall
import com.heytap.common.iinterface.INetworkEvent
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IRspHeaderChain
import com.heytap.common.interceptor.ICommonInterceptor
import com.heytap.httpdns.dnsList.DnsIndex
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.httpdns.IpInfo

/**
 * The hub of one network client: holds its components (HTTP DNS, device info, statistics, ...)
 * by interface, the DNS lookup steps, the request and response header hooks and the listeners
 * of network events. Services shared by every center (URL parser, request handler, APK info)
 * and the IO thread pool live in the companion.
 */
class HeyCenter(val context: Context, val logger: Logger) {

    companion object {
        private const val TAG = "HeyCenter"

        private val services = ConcurrentHashMap<Class<*>, Any>()

        /** The shared pool for background network work (DNS refreshes, database writes). */
        @JvmStatic
        val ioExcPool: ExecutorService by lazy {
            val count = AtomicInteger(0)
            ThreadPoolExecutor(0, 4, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(),
                ThreadFactory { runnable ->
                    Thread(runnable, "heycenter-io-${count.incrementAndGet()}").apply { isDaemon = true }
                })
        }

        @JvmStatic
        fun getIOExcPool(): ExecutorService = ioExcPool

        /** Registers a shared service; a later call for the same class replaces the earlier one. */
        @JvmStatic
        fun <T : Any> addService(clazz: Class<T>, service: T) {
            services[clazz] = service
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> getService(clazz: Class<T>): T? = services[clazz] as T?
    }

    private val components = ConcurrentHashMap<Class<*>, Any>()
    private val lookupInterceptors = CopyOnWriteArrayList<ICommonInterceptor>()
    private val networkEvents = CopyOnWriteArrayList<INetworkEvent>()

    /** The request header hooks, in the order they were added. */
    val reqHeaderInterceptors: MutableList<IReqHeaderChain> = CopyOnWriteArrayList()

    /** The response header hooks, in the order they were added. */
    val rspHeaderInterceptors: MutableList<IRspHeaderChain> = CopyOnWriteArrayList()

    /** Registers this center's component for clazz; a later call for the same class replaces it. */
    fun <T : Any> regComponent(clazz: Class<T>, component: T) {
        components[clazz] = component
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getComponent(clazz: Class<T>): T? = components[clazz] as T?

    /** Adds a lookup step; steps run in the order they were added, before the local DNS. */
    fun addLookupInterceptors(interceptor: ICommonInterceptor) {
        if (!lookupInterceptors.contains(interceptor)) {
            lookupInterceptors.add(interceptor)
        }
    }

    fun addRequestHeaderHandle(chain: IReqHeaderChain) {
        if (!reqHeaderInterceptors.contains(chain)) {
            reqHeaderInterceptors.add(chain)
        }
    }

    fun addResponseHeaderInterceptors(chain: IRspHeaderChain) {
        if (!rspHeaderInterceptors.contains(chain)) {
            rspHeaderInterceptors.add(chain)
        }
    }

    /** Adds a listener for the steps of this center's calls. */
    fun registerEvent(event: INetworkEvent) {
        if (!networkEvents.contains(event)) {
            networkEvents.add(event)
        }
    }

    fun unregisterEvent(event: INetworkEvent) {
        networkEvents.remove(event)
    }

    /**
     * The listener that fans each event out to every registered one; null while none is
     * registered. A listener that throws does not keep the others from hearing the event.
     */
    fun dispatcher(): INetworkEvent? {
        if (networkEvents.isEmpty()) {
            return null
        }
        return object : INetworkEvent {
            override fun onEvent(event: Event, call: ICall, vararg obj: Any) {
                networkEvents.forEach {
                    try {
                        it.onEvent(event, call, *obj)
                    } catch (e: Throwable) {
                        logger.w(TAG, "network event $event failed", e)
                    }
                }
            }
        }
    }

    /**
     * Resolves host through the lookup steps; when none of them answers, localDns resolves it.
     * port is the port to connect to when known, isRetry marks a retried call and url the
     * request's address. An exception from localDns (UnknownHostException) reaches the caller.
     */
    @JvmOverloads
    fun lookup(
        host: String,
        port: Int? = null,
        isRetry: Boolean = false,
        url: String = "",
        localDns: (String) -> List<IpInfo>
    ): List<IpInfo> {
        val request = DnsRequest(dnsIndex = DnsIndex(host, port), url = url, isHttpRetry = isRetry)
        val interceptors = ArrayList<ICommonInterceptor>(lookupInterceptors)
        val response = RealChain(interceptors, 0, request, localDns).proceed(request)
        return response.ipInfoList()
    }

    private class RealChain(
        private val interceptors: List<ICommonInterceptor>,
        private val index: Int,
        private val request: DnsRequest,
        private val localDns: (String) -> List<IpInfo>
    ) : ICommonInterceptor.Chain {

        override fun request(): DnsRequest = request

        override fun proceed(request: DnsRequest): DnsResponse {
            if (index >= interceptors.size) {
                val ips = localDns(request.dnsIndex.host)
                return DnsResponse.Builder()
                    .request(request)
                    .code(if (ips.isEmpty()) DnsResponse.CODE_MISS else DnsResponse.CODE_SUCCESS)
                    .ipList(ips)
                    .buildIpResult()
            }
            val next = RealChain(interceptors, index + 1, request, localDns)
            return interceptors[index].intercept(next)
        }
    }
}
