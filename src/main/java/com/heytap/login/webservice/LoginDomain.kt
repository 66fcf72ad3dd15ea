/*
 * Serves Retrofit service instances for one domain from two lazily built clients, one for
 * login-aware calls and one for plain calls, each configured through an overridable OkHttp hook.
 * service() picks the client from the interface's Login annotation. It wraps login-aware services
 * in a dynamic proxy that also carries one shared cookie write-back.
 */
package com.heytap.login.webservice

import com.heytap.struct.webservice.IDomain
import com.heytap.struct.webservice.WebServiceFactory
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class LoginDomain(
    clz: Class<*>, env: Int, isCachePathWithEnv: Boolean
) : IDomain {

    companion object {
        /**
         * 20 * 1000 = 20000 ms, used for the connect, read and write timeouts.
         */
        private const val DEFAULT_MILLISECONDS = (20 * 1000).toLong()
        const val TAG = "LoginDomain"
    }

    /**
     * The hook runs inside lazy on first use, after construction, so subclass overrides can read
     * their own constructor properties.
     */
    private val retrofitWithLogin: Retrofit by lazy {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        initLoginOkhttp(builder = builder)
        val okHttpClient: OkHttpClient = builder.build()
        WebServiceFactory.createRetrofit(
            clz, okHttpClient, env, isCachePathWithEnv
        )
    }
    
    private val retrofitWithoutLogin: Retrofit by lazy {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        initWithoutLoginOkhttp(builder = builder)
        val okHttpClient: OkHttpClient = builder.build()
        WebServiceFactory.createRetrofit(
            clz, okHttpClient, env, isCachePathWithEnv
        )
    }
    
    private val cookieWriteBack: CookieWriteBack by lazy { CookieWriteBackImpl() }

    open fun initLoginOkhttp(builder: OkHttpClient.Builder) {
        builder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
    }

    open fun initWithoutLoginOkhttp(builder: OkHttpClient.Builder) {
        builder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
        builder.writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
    }

    /**
     * Reading url forces the non-login client to be built if it was not built already.
     */
    val url: String by lazy { retrofitWithoutLogin.baseUrl().toString() }

    @Suppress("UNCHECKED_CAST")
    override fun <T> service(clz: Class<T>): T {
        val annotation = clz.getAnnotation(Login::class.java)
        // Only an explicit Login(false) bypasses the proxy. A missing annotation or Login(true)
        // gets the login client.
        if (annotation != null && !annotation.value) {
            // lazy init retrofitWithoutLogin
            return retrofitWithoutLogin.create(clz)
        }
        return Proxy.newProxyInstance(
                clz.classLoader,
                arrayOf<Class<*>>(clz),
                RetrofitLoginHandler<Any>(retrofitWithLogin.create(clz) as Any, cookieWriteBack)
        ) as T
    }
}
