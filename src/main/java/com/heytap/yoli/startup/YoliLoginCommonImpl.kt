/*
 * Configures OkHttp client builders for logged-out and logged-in use, and both paths run the same
 * steps. They always add the common params, request id and AldaTec interceptors, then add extras
 * chosen by build flags and preferences. A call-timing event listener is set when stats are
 * allowed, and a cookie jar comes from the cookie service. Interceptors run in the order they are
 * added. Each customize call also reports the Instant version through KkuaReporter.
 */
package com.heytap.yoli.startup

import app.AppContextHolder
import app.valdanix.CallTimingListener
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.network3.CommonParamsInterceptor
import app.network3.MockHostInterceptor
import app.network3.PreviewHeaderInterceptor
import app.network3.RequestIdInterceptor
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.track.KkuaReporter
import com.heytap.login.yoli.OkHttpCustomizer
import com.heytap.longvideo.framework.loginstate.AldaTecInterceptor
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.oplus.instant.router.Instant
import okhttp3.CookieJar
import okhttp3.OkHttpClient

class YoliLoginCommonImpl : OkHttpCustomizer {

    private fun addOptionalInterceptors(builder: OkHttpClient.Builder) {
    }

    /**
     * Adds MockHostInterceptor; it is called only for mem-test builds.
     */
    private fun addSignInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(MockHostInterceptor())
    }

    override fun customizeWithoutLogin(builder: OkHttpClient.Builder) {
        builder.addInterceptor(CommonParamsInterceptor())
        builder.addInterceptor(RequestIdInterceptor())
        builder.addInterceptor(AldaTecInterceptor())
        if (BuildFlags.isMemTestBuild) {
            addSignInterceptor(builder)
        }
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            addOptionalInterceptors(builder)
        }
        // PreviewHeaderInterceptor is added only in debug builds and comes after every other
        // interceptor added here.
        if (BuildFlags.isDebug) {
            builder.addInterceptor(PreviewHeaderInterceptor())
        }
        if (LaunchTracer.isAllowStats()) {
            // Setting the factory replaces any event listener factory already set on this builder.
            builder.eventListenerFactory(CallTimingListener.factory())
        }
        builder.cookieJar(cookieManager)
        KkuaReporter.report(Instant.getVersion(AppContextHolder.getInstance().appContext))
    }

    /**
     * Identical step for step to customizeWithoutLogin; the two bodies are separate, so an edit to
     * one does not reach the other.
     */
    override fun customizeWithLogin(builder: OkHttpClient.Builder) {
        builder.addInterceptor(CommonParamsInterceptor())
        builder.addInterceptor(RequestIdInterceptor())
        builder.addInterceptor(AldaTecInterceptor())
        if (BuildFlags.isMemTestBuild) {
            addSignInterceptor(builder)
        }
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            addOptionalInterceptors(builder)
        }
        if (BuildFlags.isDebug) {
            builder.addInterceptor(PreviewHeaderInterceptor())
        }
        if (LaunchTracer.isAllowStats()) {
            builder.eventListenerFactory(CallTimingListener.factory())
        }
        builder.cookieJar(cookieManager)
        KkuaReporter.report(Instant.getVersion(AppContextHolder.getInstance().appContext))
    }

    /**
     * Resolved on the first customize call and then reused, so every builder customized by this
     * instance gets the same CookieJar from ICookieService.
     */
    private val cookieManager: CookieJar by lazy {
        ServiceRouter.getService(ICookieService::class.java).getCookieJar()
    }

}
