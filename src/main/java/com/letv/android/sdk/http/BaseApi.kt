/*
 * Builds one OkHttpClient shared by every Retrofit service, then creates a typed service per
 * instance. The companion initializer runs once, on first use of BaseApi or a subclass. It sets
 * certificate checking over TLS 1.2, host filtering through SdkHostnameVerifier,
 * RequestInterceptor, a disk cache and 15-second timeouts. Each subclass then receives apiService
 * bound to its base URL, by default the host chosen by SdkConfig.isDebug.
 */
package com.letv.android.sdk.http

import com.letv.android.sdk.LetvPlayerSDK
import com.letv.android.sdk.constant.SdkConfig
import com.letv.android.sdk.utils.LogInfo

import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class BaseApi<T>(baseUrl: String = SdkConfig.getAPI(), clazz: Class<T>) {

    companion object {
        private lateinit var client: OkHttpClient

        /**
         * Runs only once per process, so a later change to SdkConfig.isDebug does not alter the
         * proxy choice; LetvPlayerSDK.newInstance().cache is read here and must be usable by then.
         */
        init {
            val builder = OkHttpClient.Builder()

            if (!SdkConfig.isDebug) {
                // Outside debug mode, requests bypass any system proxy and connect directly.
                builder.proxy(Proxy.NO_PROXY)
            }

            // 使用系统默认的证书信任管理器校验服务器证书链。
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            // first throws NoSuchElementException if no X509 manager is returned; OkHttp needs
            // this same manager alongside the socket factory.
            val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            val sslContext = SSLContext.getInstance("TLSv1.2")
            LogInfo.log("alex1.1", "sslContext.protocol --- > " + sslContext.getProtocol())
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            // 使用配置好的sslContext，使用工厂模式，创建SSLSocketFactory
            val sslSocketFactory = sslContext.getSocketFactory()
            // The cache limit is 10L * 1024 * 1024 = 10,485,760 bytes.
            builder.addInterceptor(RequestInterceptor())
                .cache(Cache(LetvPlayerSDK.newInstance().cache, 10L * 1024 * 1024))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(SdkHostnameVerifier)
            client = builder.build()
        }
    }

    /**
     * Built on the shared client, so all services share its cache, connection pool and
     * interceptor; Gson parses bodies and the RxJava2 adapter also permits Observable return
     * types.
     */
    val apiService: T = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(clazz)
}
