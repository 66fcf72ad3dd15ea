/*
 * Sends ad tracking URLs as fire-and-forget GET requests. Each requester holds one URL and an
 * optional map of dynamic values. send() moves the work to the network IO executor, where
 * AdTrackingUrlHandler fills in the URL before the request goes out. Every instance shares one
 * OkHttpClient from the companion, which adds the cached User-Agent to each request. Results and
 * errors are only logged and never returned to the caller.
 */
package com.heytap.common.ad.tracking

import android.content.Context
import android.util.Log
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.task3.NamedTask
import com.heytap.common.json.JsonUnified
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.HttpConfigUtils
import okhttp3.OkHttpClient
import okhttp3.Request

class AdTrackingUrlRequester constructor(
    val context: Context,
    val url: String,
    val dynamicDatas: Map<String, String>? = null
) {
    companion object {
        private const val TAG = "AdTrackingUrlRequester"

        private const val HEADER_USER_AGENT = "User-Agent"

        /**
         * Cached agent string that stays empty until it is first read. If the system property is
         * null, the cache stays empty and every later call reads the property again.
         */
        @Volatile
        private var UA: String = ""

        fun getDefaultUA(): String {
            if (UA.isEmpty()) {
                try {
                    UA = System.getProperty("http.agent") ?: ""
                } catch (e: java.lang.Exception) {
                    YoliLog.warn(TAG, "getUA ：${e.message}")
                }
            }
            return UA
        }

        /**
         * Built on first use and shared by every requester. The interceptor runs on each call, so
         * the User-Agent comes from the cache at request time.
         */
        private val okHttpClient by lazy {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor { chain ->
                val requestBuilder = chain.request()
                    .newBuilder()
                    .addHeader(HEADER_USER_AGENT, getDefaultUA())
                chain.proceed(requestBuilder.build())
            }
            HttpConfigUtils.configureHttpEngine(
                builder,
                AppContextHolder.getInstance().appContext
            )
            builder.build()
        }

    }

    fun send() {
        // Logs the caller's stack trace on every send. The Throwable is created only to capture
        // that trace and is never thrown.
        YoliLog.debug(TAG, "trace:" + Log.getStackTraceString(Throwable("调试融合api埋点上报链路，非异常")))
        AppExecutors.runOnNetworkIO(
            object : NamedTask("AdTrackingUrlRequester.send") {
                override fun execute() {
                    try {
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(TAG, "send origin url{$url}")
                            YoliLog.debug(TAG, "dynamicDatas: ${JsonUnified.toJson(dynamicDatas)}")
                        }
                        // The URL is filled in two steps: third-party placeholders first, then
                        // rank values. Both steps use the same dynamicDatas, which is read here on
                        // the IO thread and not at the moment send() was called.
                        val replaceEventPointUrl = AdTrackingUrlHandler.getInstance()
                            .fillUpThirdUrl(context, url, dynamicDatas)

                        val replaceRankUrl = AdTrackingUrlHandler.getInstance()
                            .handleRankTrackingUrl(
                                replaceEventPointUrl,
                                dynamicDatas
                            )
                        YoliLog.info(TAG, "send replaced url{$replaceRankUrl} ")

                        val request = Request.Builder().url(replaceRankUrl).get().build()
                        // The body is read in full so it can be logged. A null body becomes an
                        // empty array.
                        val result =
                            okHttpClient.newCall(request).execute().body()?.bytes() ?: byteArrayOf()
                        YoliLog.info(TAG, "send.result:" + String(result))
                    } catch (e: Exception) {
                        YoliLog.error(TAG, "onError ${Log.getStackTraceString(e)}")
                    }
                }
            }
        )
    }
}
