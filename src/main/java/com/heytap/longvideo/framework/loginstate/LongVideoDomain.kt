/*
 * Configures the OkHttp builders that UniformLoginDomain passes to initLoginOkhttp and
 * initWithoutLoginOkhttp. It adds a cookie jar, common-parameter, context, timing, pass-through
 * and logging interceptors, and a connection pool. Both overrides call super first, so anything
 * the parent sets up comes before these additions. Only initLoginOkhttp adds
 * LongVideoSignHandleInterceptor. Build flags control the mock-host, preview-header and Pandora
 * interceptors, and LaunchTracer controls a timing event listener. The cookie jar and the Pandora
 * interceptor are resolved lazily once per instance and shared by both builders.
 */
package com.heytap.longvideo.framework.loginstate

import android.app.Application
import app.valdanix.CallTimingListener
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.log4.YoliLog
import app.network3.CommonParamsInterceptor
import app.network3.MockHostInterceptor
import app.network3.PreviewHeaderInterceptor
import app.route.VersionInfo
import app.service.ServiceRouter
import app.statreport.GlobalSwitch
import app.track.KkuaReporter
import com.heytap.login.webservice.UniformLoginDomain
import com.heytap.login.yoli.NetLogInterceptor
import com.heytap.longvideo.framework.http.interceptor.logging.HttpLoggingInterceptor
import com.heytap.longvideo.framework.http.interceptor.logging.HttpLogger
import com.heytap.longvideo.framework.utils.DeviceUtil
import com.heytap.longvideo.framework.utils.ThreadUtils
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.component.utils.HttpConfigUtils
import com.oplus.instant.router.Instant
import interceptor.CommonParamInterceptor
import interceptor.HttpTimeInterceptor
import interceptor.ContextInterceptor
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * isSecure goes to the parent, isLoginAware goes to NetLogInterceptor, and requestFormat is sent
 * under FORMAT_KEY, defaulting to JSON_FORMAT with PROTOBUF_FORMAT as the other value.
 */
class LongVideoDomain(
    clz: Class<*>,
    apiVersion: Int,
    supportApi: Boolean,
    private val appContext: Application,
    private val isLoginAware: Boolean = false,
    private val isSecure: Boolean = false,
    private val requestFormat: String = JSON_FORMAT
) : UniformLoginDomain(clz, apiVersion, supportApi, appContext, isSecure) {

    /**
     * Lazy, so the ServiceRouter lookup happens when the first builder is configured rather than
     * at construction, and both builders get the same jar.
     */
    private val cookieManager: CookieJar by lazy {
        ServiceRouter.getService(ICookieService::class.java).getCookieJar()
    }

    // Pandora is only present in some builds, so it is loaded by reflection
    private val pandoraInterceptor: Interceptor? by lazy {
        // Any failure here (class absent, method missing or failed cast) is logged and turns into
        // null, and lazy caches that null, so the lookup is tried only once.
        runCatching {
            val pandoraCls = Class.forName("tech.linjiang.pandora.Pandora")
            // get is invoked with a null receiver, as a static method, and its result is the
            // receiver for getInterceptor.
            pandoraCls.getMethod("get").invoke(null).let {
                pandoraCls.getMethod("getInterceptor").invoke(it) as Interceptor
            }
        }.onFailure {
            YoliLog.warn("PandoraInterceptor", "An error occurred while loading Pandora.", it)
        }.getOrNull()
    }

    private fun generateNonce(): String {
        val stringBuilder = StringBuilder()
        val random = SecureRandom()
        for (i in 16 downTo 1) {
            when (random.nextInt(3)) {
                0 -> stringBuilder.append(random.nextInt(10))
                1 -> stringBuilder.append((random.nextInt(25) + 65).toChar())
                2 -> stringBuilder.append((random.nextInt(25) + 97).toChar())
            }
        }
        return stringBuilder.toString()
    }

    override fun initLoginOkhttp(builder: OkHttpClient.Builder) {
        super.initLoginOkhttp(builder)

        // The keys deviceModel, deviceBrand, terminal, appVersion and f appear in every rule's
        // parameter set in LongVideoSignHandleInterceptor.
        val additionalHeaders = HashMap<String, String>().apply {
            put(DEVICE_MODEL_KEY, DeviceUtil.getBrand())
            put(DEVICE_BRAND_KEY, "Brand")
            put(APP_VERSION_KEY, VersionInfo.getVersion())
            put(TERMINAL_KEY, SHORT_VIDEO_TERMINAL)
            put(FORMAT_KEY, requestFormat)
        }

        // OkHttp runs application interceptors in the order they are added, so both
        // common-parameter interceptors see the request before LongVideoSignHandleInterceptor
        // does. The pool keeps at most 8 idle connections and evicts each one after 15 seconds
        // idle.
        builder.cookieJar(cookieManager)
            .addInterceptor(CommonParamInterceptor(additionalHeaders))
            .addInterceptor(CommonParamsInterceptor())
            .addInterceptor(LongVideoSignHandleInterceptor())
            .addInterceptor(ContextInterceptor(ThreadUtils.getContext()))
            .addInterceptor(HttpTimeInterceptor())
            .addInterceptor(PassThroughInterceptor())
            .addInterceptor(AldaTecInterceptor())
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .addInterceptor(NetLogInterceptor(isLoginAware))

        // As a network interceptor it sees the request after every application interceptor,
        // including those added conditionally below. BODY logs headers and bodies. Here it is
        // enabled only by GlobalSwitch.
        if (GlobalSwitch.getEnabled()) {
            val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger())
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addNetworkInterceptor(httpLoggingInterceptor)
        }

        // Memory-test builds alone get MockHostInterceptor.
        if (BuildFlags.isMemTestBuild) {
            builder.addInterceptor(MockHostInterceptor())
        }
        // Pandora is added only when the reflective load returned an interceptor.
        if (BuildFlags.isDebug) {
            builder.addInterceptor(PreviewHeaderInterceptor())
            pandoraInterceptor?.let {
                builder.addInterceptor(it)
            }
        }

        // eventListenerFactory replaces any factory set earlier on this builder.
        if (LaunchTracer.isEnabled()) {
            builder.eventListenerFactory(CallTimingListener.factory())
        }

        // Runs after every interceptor has been added, so it works on the fully configured
        // builder.
        HttpConfigUtils.configureHttpEngine(builder, appContext)

        // Reports the Instant version each time a builder is configured, so once for each client.
        KkuaReporter.report(Instant.getVersion(appContext))
    }

    /**
     * Mirrors initLoginOkhttp except that LongVideoSignHandleInterceptor is not added, so this
     * client's requests are not signed by it.
     */
    override fun initWithoutLoginOkhttp(builder: OkHttpClient.Builder) {
        super.initWithoutLoginOkhttp(builder)
        val additionalHeaders = HashMap<String, String>().apply {
            put(DEVICE_MODEL_KEY, DeviceUtil.getBrand())
            put(APP_VERSION_KEY, VersionInfo.getVersion())
            put(DEVICE_BRAND_KEY, "Brand")
            put(TERMINAL_KEY, SHORT_VIDEO_TERMINAL)
            put(FORMAT_KEY, requestFormat)
        }
        builder.cookieJar(cookieManager)
            .addInterceptor(CommonParamInterceptor(additionalHeaders))
            .addInterceptor(CommonParamsInterceptor())
            .addInterceptor(ContextInterceptor(ThreadUtils.getContext()))
            .addInterceptor(HttpTimeInterceptor())
            .addInterceptor(PassThroughInterceptor())
            .addInterceptor(AldaTecInterceptor())
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .addInterceptor(NetLogInterceptor(isLoginAware))
        // Unlike the login builder, body logging is also enabled in any debug build.
        if (GlobalSwitch.getEnabled() || BuildFlags.isDebug) {
            val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger())
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addNetworkInterceptor(httpLoggingInterceptor)
        }

        if (BuildFlags.isMemTestBuild) {
            builder.addInterceptor(MockHostInterceptor())
        }

        if (BuildFlags.isDebug) {
            builder.addInterceptor(PreviewHeaderInterceptor())
            pandoraInterceptor?.let {
                builder.addInterceptor(it)
            }
        }

        if (LaunchTracer.isEnabled()) {
            builder.eventListenerFactory(CallTimingListener.factory())
        }

        HttpConfigUtils.configureHttpEngine(builder, appContext)

        KkuaReporter.report(Instant.getVersion(appContext))
    }

    /**
     * The public constants can be used by callers choosing requestFormat or reading the format and
     * version keys. The private ones stay internal to the header map.
     */
    companion object {
        const val JSON_FORMAT = "json"
        const val PROTOBUF_FORMAT = "pb"
        const val FORMAT_KEY = "f"
        const val APP_VERSION_KEY = "appVersion"

        private const val DEVICE_MODEL_KEY = "deviceModel"
        private const val DEVICE_BRAND_KEY = "deviceBrand"
        private const val TERMINAL_KEY = "terminal"
        private const val SHORT_VIDEO_TERMINAL = "shortVideo"
    }
}
