/*
 * Keeps the comment service's host addresses and lazily builds the YoliLoginDomain that DanMuRepo
 * turns into its service.
 */
package com.heytap.yoli.danmu.domain

import android.app.Application
import app.AppContextHolder
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.login.yoli.YoliLoginDomain
import com.heytap.struct.webservice.BaseUrl
import com.heytap.struct.webservice.CallAdapter
import com.heytap.struct.webservice.ConvertFactory
import com.heytap.yoli.component.sp.SpManager

object DanMuDomains{

    const val topicHttpsUrl = "https://feed.example"

    const val devBaseUrl = "http://sandbox.example/"

    const val topicHttpUrl = "http://feed.example"

    const val testBaseUrl = "http://staging.example"

    /**
     * value pairs the HTTPS and HTTP feed hosts; dev and test repeat one host.
     */
    @BaseUrl(value = [topicHttpsUrl, topicHttpUrl], dev = [devBaseUrl, devBaseUrl], test = [testBaseUrl, testBaseUrl])
    @CallAdapter(CallAdapter.CallAdapterType.RxJava2)
    @ConvertFactory(ConvertFactory.DataType.Gson)
    class ServiceConfig

    /**
     * LazyThreadSafetyMode.NONE means concurrent first access may build it twice; the third
     * argument is true unless the stored https_config flag is set.
     */
    val service: YoliLoginDomain by lazy(LazyThreadSafetyMode.NONE) {
        YoliLoginDomain(ServiceConfig::class.java, YoliEnvironment.env, !SpManager.getBoolean2("envconfig", "https_config", false),
                        AppContextHolder.instance().context as Application, false, false)
    }

}
