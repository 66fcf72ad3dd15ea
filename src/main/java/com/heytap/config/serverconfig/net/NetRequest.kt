/*
 * Sends three config-service requests and raw file downloads over one shared OkHttp client owned
 * by a lazily created singleton. init() must run first: it reads the base host from the app's
 * manifest meta-data and copies the secret, URL overrides, a UA provider, extra query parameters
 * and a cookie jar from ServerConfig into mutable fields. Each request method checks the host,
 * builds its URL through buildUrl and passes the request to enqueueRequest. ResponseCallback then
 * unwraps the protobuf envelope and reports the outcome to a ConfigCallback. downloadFile instead
 * runs synchronously and returns the bytes itself.
 */
package com.heytap.config.serverconfig.net

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.config.serverconfig.ServerConfig
import com.heytap.config.serverconfig.proto.PbParseFactoryHolder

import app.callback2.ParamLookup
import app.callback2.ValueProvider
import app.common3.BuildFlags
import logging.AppLog
import app.task3.NamedTask
import app.util8.Md5Utils

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSession

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.Util
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * The constructor is private, and instance, getInstanceLazy() and getInstance() all return the
 * same object, so every caller shares one client and one set of init() fields.
 */
class NetRequest private constructor() {

    companion object {
        /** The shared instance, for callers that write getInstanceLazy(). */
        @JvmStatic
        fun getInstanceLazy(): NetRequest = instance

        /** The shared instance, for Kotlin callers that write getInstance(). */
        @JvmName("getInstanceOf")
        fun getInstance(): NetRequest = instance

        private const val TAG = "NetService"

        /**
         * The connect limit is 10 s, and the read and write limits are 60 s each.
         */
        private const val CONNECT_TIMEOUT_MS: Long = 10000
        private const val IO_TIMEOUT_MS: Long = 60000

        /**
         * Manifest meta-data keys holding the base host; init() reads the test key when
         * config.isEnabled is true and the other key otherwise.
         */
        private const val HOST_META_KEY = "server_config_Host"
        private const val TEST_HOST_META_KEY = "server_config_test_Host"

        /* HOST path */
        private const val CONFIG_PATH = "/common/setting/getConfig"
        private const val FEATURE_VERSION_PATH = "/versions/getFeatureVersion"
        private const val STATIC_FILE_LIST_PATH = "/common/setting/getStaticFileList"

        private const val UA_HEADER = "x-kkbrowser-ua-v3"

        /**
         * The instance is created on first access under a lock, so concurrent first calls still
         * build only one client.
         */
        val instance: NetRequest by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetRequest() }

        /**
         * Delegates to OkHttp's standard check of the hostname against the peer certificate.
         */
        private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
            return OkHostnameVerifier.INSTANCE.verify(hostname, session)
        }
    }

    private val client: OkHttpClient
    /**
     * Stays empty until init() runs; every request method except downloadFile rejects a host that
     * is empty or does not start with "http".
     */
    private var host: String = ""
    private var appId: String = ""
    private var appSecret: String = ""
    private var uaProvider: ValueProvider? = null
    private var configUrl: String? = null
    private var featureVersionUrl: String? = null
    private var staticFileListUrl: String? = null
    private var extraParams: ParamLookup? = null
    private var cookieJar: CookieJar? = null

    /**
     * onError receives the HTTP status, the envelope's retCode, or -1 for local failures such as
     * I/O errors, empty bodies or parse errors.
     */
    interface ConfigCallback {
        fun onSuccess(data: ByteArray, etag: String?, reqGap: Long)
        fun onError(code: Int, message: String)
    }

    /**
     * The client is built in the constructor, before init() supplies a jar, so this proxy reads
     * cookieJar on each call; while it is null, no cookies are sent and received cookies are
     * dropped.
     */
    inner class CookieJarProxy : CookieJar {

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return cookieJar?.loadForRequest(url) ?: ArrayList()
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookieJar?.saveFromResponse(url, cookies)
        }
    }

    init {
        // Both the socket factory and the trust manager passed here are based on the platform
        // default trust manager.
        client = OkHttpClient.Builder()
            .cookieJar(CookieJarProxy())
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(IO_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(IO_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .sslSocketFactory(TrustedSocketFactory.createSocketFactory(), Util.platformTrustManager())
            .hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
            .build()
    }

    fun init(context: Context, appId: String, config: ServerConfig) {
        val metaDataName = if (config.isEnabled) TEST_HOST_META_KEY else HOST_META_KEY
        val info = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // If the meta-data bundle or the key is missing, host is empty, and later requests bail
        // out at their host check.
        this.host = info.metaData?.getString(metaDataName, "") ?: ""
        this.appId = appId
        this.appSecret = config.appSecret
        this.uaProvider = config.kkuaHelper
        // These three values become full-URL overrides in buildUrl; a null value keeps the
        // host-plus-path default.
        this.configUrl = config.downloadPath
        this.featureVersionUrl = config.localPath
        this.staticFileListUrl = config.cachePath
        this.extraParams = config.helper
        this.cookieJar = config.cookieJar
    }

    /**
     * 快速刷新：获取配置信息的信息版本
     */
    fun requestFastRefresh(lastVersion: Long, callback: ConfigCallback) {
        // Returns without calling the callback, unlike requestConfigs, so the caller receives no
        // error for a missing host.
        if (TextUtils.isEmpty(host) || !host.startsWith("http")) {
            AppLog.error(TAG, "requestFastRefresh, host is null")
            return
        }

        val timestamp = System.currentTimeMillis().toString()
        // The signed string uses a fixed key order that does not depend on the HashMap order used
        // in the query; for example, appId=A&appSecret=S&lastVersion=5&ts=1000 is hashed and the
        // result is sent as sign.
        val sourceStr = "appId=$appId&appSecret=$appSecret&lastVersion=$lastVersion&ts=$timestamp"
        val sign = Md5Utils.instance.md5String(sourceStr)

        val paramMap = HashMap<String, String>()
        paramMap["ts"] = timestamp
        paramMap["appId"] = appId
        paramMap["appSecret"] = appSecret
        paramMap["lastVersion"] = lastVersion.toString()
        // A null digest is sent as an empty sign value.
        paramMap["sign"] = sign ?: ""

        val builderUrl = buildUrl(FEATURE_VERSION_PATH, paramMap)
        // the app secret is masked before the url is logged
        val loggedUrl = if (appSecret.isEmpty()) builderUrl else builderUrl.replace(appSecret, "***")
        AppLog.debug(TAG, "requestFastRefresh url = $loggedUrl")
        val request = Request.Builder()
            .url(builderUrl)
            .build()
        enqueueRequest(request, callback)
    }

    /**
     * 根据URL下载文件。
     */
    fun downloadFile(url: String): ByteArray? {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            AppLog.error(TAG, "requestFileAsync, url[$url] not standard")
            return null
        }

        val request = Request.Builder()
            .url(url)
            .build()

        try {
            val response = client.newCall(request).execute()
            AppLog.debug(TAG, "requestFileAsync, url = $url, code = ${response.code()}")
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            return response.body()?.bytes()
        } catch (e: Exception) {
            AppLog.debug(TAG, "requestFileSync, error: ${e.message}")
        }

        return null
    }

    /**
     * 获取静态文件列表信息
     */
    fun requestStaticFileList(callback: ConfigCallback) {
        if (TextUtils.isEmpty(host) || !host.startsWith("http")) {
            AppLog.error(TAG, "requestStaticFileList, host is null")
            return
        }

        val paramMap = HashMap<String, String>()
        paramMap["appId"] = appId

        // The query holds only f=pb, appId and any extras returned for selector 2.
        val builderUrl = buildUrl(STATIC_FILE_LIST_PATH, paramMap)
        AppLog.debug(TAG, "requestStaticFileList url = $builderUrl")

        val builder = Request.Builder()
            .url(builderUrl)

        // The header is added only when a provider exists; a null value from the provider is sent
        // as an empty header.
        if (uaProvider != null) {
            val kkuaUaHeader = uaProvider!!.readValue()
            builder.header(UA_HEADER, kkuaUaHeader ?: "")
        }

        val request = builder
            .build()
        enqueueRequest(request, callback)
    }

    /**
     * 获取配置列表信息
     */
    fun requestConfigs(etag: String?, callback: ConfigCallback) {
        // The host check and URL building also run on the network executor, so even the host error
        // reaches the callback off the calling thread.
        AppExecutors.runOnNetworkIO(object : NamedTask("requestConfigs") {
            override fun execute() {
                if (TextUtils.isEmpty(host) || !host.startsWith("http")) {
                    AppLog.error(TAG, "requestConfigs, host is null")
                    callback.onError(-1, "http host error")
                    return
                }

                val paramMap = HashMap<String, String>()
                paramMap["appId"] = appId

                val builderUrl = buildUrl(CONFIG_PATH, paramMap)
                // A null etag becomes an empty If-None-Match value.
                val ifNoneMatch = etag ?: ""

                // In debug builds this reads the UA value one extra time just for the log.
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "requestConfigs url = $builderUrl" +
                            ", kkua = ${uaProvider?.readValue()}, if-None-Match = $ifNoneMatch")
                }

                val builder = Request.Builder().url(builderUrl)
                builder.header("version", "v2")
                // ETAG
                try {
                    builder.header("If-None-Match", ifNoneMatch)
                } catch (e: Exception) {
                    AppLog.error(TAG, "requestConfigs, add header error ${e.message}")
                }

                if (uaProvider != null) {
                    builder.header(UA_HEADER, uaProvider!!.readValue() ?: "")
                }
                enqueueRequest(builder.build(), callback)
            }
        })
    }

    /**
     * Returns at once; ResponseCallback runs later on an OkHttp dispatcher thread.
     */
    private fun enqueueRequest(request: Request, callback: ConfigCallback) {
        client.newCall(request).enqueue(ResponseCallback(callback, request))
    }

    /**
     * Each check below ends with exactly one onError or onSuccess call, in this order: HTTP
     * status, body read, empty body, envelope parse, retCode, empty payload.
     */
    class ResponseCallback(private val callback: ConfigCallback, private val request: Request) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            AppLog.info(TAG, "doCallAsync, onFailure e : " + e.message)
            callback.onError(-1, e.message ?: "")
        }

        override fun onResponse(call: Call, response: Response) {
            val code = response.code()
            AppLog.info(TAG, "doCallAsync, ${request.url()} onResponse code : $code")

            // Only a status of exactly 200 counts as success, so a 304 answer to If-None-Match
            // goes to onError(304, message).
            if (code != 200) {
                val message = response.message()
                response.close()
                callback.onError(code, message)
                return
            }

            // If reading the body throws, the exception message is reported with code -1.
            val data = try {
                response.body()?.bytes()
            } catch (e: Exception) {
                callback.onError(-1, e.message ?: "")
                return
            }
            if (data == null || data.isEmpty()) {
                AppLog.info(TAG, "doCallAsync, onResponse data is empty")
                callback.onError(-1, "response data is null")
                return
            }
            // The body is parsed as the protobuf result envelope from the shared parser factory; a
            // parse failure is reported as -1.
            val result = try {
                PbParseFactoryHolder.instance.pbParseFactory.resultParser.parseFrom(data)
            } catch (e: Exception) {
                callback.onError(-1, e.message ?: "")
                return
            }

            // A nonzero business retCode is forwarded as the error code together with the
            // envelope's message text.
            if (result.retCode != 0) {
                AppLog.info(TAG, "doCallAsync, result.ret : ${result.retCode}, not success")
                callback.onError(result.retCode, result.errMsgText ?: "")
                return
            }

            val resultBody = result.resultBytes
            if (resultBody == null || resultBody.isEmpty()) {
                AppLog.info(TAG, "doCallAsync, result data is empty")
                callback.onError(-1, "business data is null")
                return
            }

            var reqGap: Long = 0
            // A missing ETag header is reported as an empty string.
            val etag = response.header("ETag", "")
            // If reading reqGapValue throws, reqGap stays 0 and success is still reported.
            try {
                reqGap = result.reqGapValue
            } catch (e: Exception) {
            }
            callback.onSuccess(resultBody, etag, reqGap)
        }

    }

    /**
     * 拼接URL和参数
     */
    private fun buildUrl(path: String, paramMap: Map<String, String>?): String {
        var builderUrl = when (path) {
            CONFIG_PATH -> configUrl ?: (host + path)
            FEATURE_VERSION_PATH -> featureVersionUrl ?: (host + path)
            STATIC_FILE_LIST_PATH -> staticFileListUrl ?: (host + path)
            else -> ""
        }

        val builder = StringBuilder(builderUrl)
        // f=pb always comes first, so every later parameter starts with &. Keys and values are
        // appended without URL encoding.
        builder.append("?f=pb")
        if (!paramMap.isNullOrEmpty()) {
            for ((key, value) in paramMap) {
                builder.append("&")
                builder.append(key)
                builder.append("=")
                builder.append(value)
            }
        }

        val extraParams = extraParams
        // The selector passed to extraParams is 0 for config, 1 for feature version, 2 for the
        // static file list and -1 otherwise; a null result adds nothing.
        val list = extraParams?.getParams(when(path) {
            CONFIG_PATH -> 0
            FEATURE_VERSION_PATH -> 1
            STATIC_FILE_LIST_PATH -> 2
            else -> -1
        })
        if (list != null) {
            for ((key, value) in list) {
                builder.append("&")
                builder.append(key)
                builder.append("=")
                builder.append(value)
            }
        }
        return builder.toString()
    }

}
