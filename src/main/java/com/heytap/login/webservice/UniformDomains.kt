/*
 * Configures the HTTP client and base URL sets for login requests. The client gets a
 * device-identifying interceptor, then any interceptors from the login config, then fixed
 * timeouts. The nested annotated classes each list base URLs per environment key, with RxJava2
 * call adaptation and O_Pb conversion.
 */
package com.heytap.login.webservice

import android.app.Application
import com.heytap.login.LoginManager
import com.heytap.struct.webservice.BaseUrl
import com.heytap.struct.webservice.CallAdapter
import com.heytap.struct.webservice.CallAdapter.CallAdapterType.RxJava2
import com.heytap.struct.webservice.ConvertFactory
import com.heytap.struct.webservice.ConvertFactory.DataType.O_Pb
import com.heytap.struct.webservice.Domain
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

open class UniformDomains(clz: Class<*>, env: Int, useHttps: Boolean,
                     private val appContext: Application,
                     private val ignoreCertificate: Boolean = false) : Domain(clz, env, useHttps) {
    /**
     * The device interceptor is added first, so it runs ahead of the config interceptors. Config
     * interceptors are added only when LoginManager reports itself initialized; otherwise they are
     * skipped silently. Connect, read and write timeouts are each 20 * 1000 ms, which is 20
     * seconds.
     */
    override fun initOkhttp(builder: OkHttpClient.Builder) {
        builder.addInterceptor(DeviceIdentifyInterceptor(appContext))
        if (LoginManager.instance.isLoginManagerInitialized("UniformDomains.initOkhttp")) {
            LoginManager.instance.config.interceptors?.forEach {
                builder.addInterceptor(it)
            }
        }
        builder.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
            .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
            .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Each environment key holds two URLs. CpcUrls below fills only value and test, with no
     * pre_rls or dev entries.
     */
    @BaseUrl(value = [
        "https://cloud-api.example/",
        "http://cloud-api.example/"],
            pre_rls = [
        "https://cloud-api.example/",
        "http://cloud-api.example/"],
            dev = [
        "http://dev-proxy.example/",
        "http://dev-proxy.example/"],
            test = [
        "http://test-proxy.example/",
        "http://test-proxy.example/"])
    @CallAdapter(RxJava2)
    @ConvertFactory(O_Pb)
    class CloudUrls

    @BaseUrl(value= [
        "http://cpc-test.example/",
        "http://cpc-test.example/"],
            test = [
        "http://cpc-test.example/",
        "http://cpc-test.example/"])
    @CallAdapter(RxJava2)
    @ConvertFactory(O_Pb)
    class CpcUrls
}
