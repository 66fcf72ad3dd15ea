/*
 * Signs HTTP request headers and sends signed requests through a shared client stored in
 * PlayerHolder.mRequestApi, which init builds from a Context. Each request or signing method first
 * merges the app secret with the caller's headers in buildHeaders. It then passes that map to the
 * client, which either returns signed data or posts the request and reports to the callback.
 * SDKInitProvider calls init when the provider is created.
 */
package com.heytap.mspsdk.auth

import android.content.Context
import app.auth.request.PlayerHolder
import app.auth.request.SignedRequestClient
import com.heytap.mspsdk.auth.api.data.SignResult
import com.heytap.mspsdk.auth.api.inter.AuthCallback
import httplog.HttpLogger

object AuthSdk {

    const val SERVICE_NUM_HEADER = "msp-serviceNum"
    const val SERVICE_ID_HEADER = "msp-serviceId"
    /**
     * Map key under which buildHeaders stores the app secret.
     */
    const val APP_SECRETE_KEY = "appSecrete"

    @JvmStatic
    fun init(context: Context) {
        // Replaces the shared client while holding a lock on PlayerHolder.INSTANCE, so a second
        // call swaps in a new client built from the newer context.
        synchronized(PlayerHolder.INSTANCE) {
            PlayerHolder.mRequestApi = SignedRequestClient(context)
        }
    }

    /**
     * 构造签名请求
     *
     * @param appSecrete 应用密钥
     * @param headers 自定义请求头
     * @param params 需要参与签名的内容
     */
    @JvmStatic
    @Deprecated(message = "use createSignHeaders(appSecrete, headers, params) instead")
    fun createSignHeaders2(
        appSecrete: String,
        headers: Map<String, String>?,
        params: Map<String, Any>
    ): SignResult {
        val finalHeaders = buildHeaders(appSecrete, headers)
        return PlayerHolder.mRequestApi.buildSignResult(finalHeaders, params)
    }

    @JvmStatic
    @Deprecated(
        message = "Use auth(url, appSecrete, headers, body, callBack) instead",
        level = DeprecationLevel.WARNING
    )
    fun authWithParams(
        url: String,
        appSecrete: String,
        headers: Map<String, String>?,
        params: Map<String, Any>,
        callBack: AuthCallback<String>
    ) {
        val finalHeaders = buildHeaders(appSecrete, headers)
        // The cast only widens the callback's type argument to nullable so that it matches
        // postJson.
        PlayerHolder.mRequestApi.postJson(url, finalHeaders, params, callBack as AuthCallback<String?>)
    }

    /**
     * @param url 网关地址
     * @param appSecrete 应用密钥
     * @param headers 自定义请求头
     * @param body 请求正文体
     */
    @JvmStatic
    fun auth(
        url: String,
        appSecrete: String,
        headers: Map<String, String>?,
        body: ByteArray,
        callBack: AuthCallback<ByteArray>
    ) {
        val finalHeaders = buildHeaders(appSecrete, headers)
        PlayerHolder.mRequestApi.postBytes(url, finalHeaders, body, callBack as AuthCallback<ByteArray?>)
    }

    /**
     * 构造签名请求
     *
     * @param appSecrete 应用密钥
     * @param headers 自定义请求头
     * @param body 需要参与签名的请求正文体
     */
    @JvmStatic
    fun signRequest(
        appSecrete: String,
        headers: Map<String, String>?,
        body: ByteArray
    ): Map<String, String> {
        val finalHeaders = buildHeaders(appSecrete, headers)
        // Returns the client's signed header map for the body, instead of posting the request the
        // way auth does.
        return PlayerHolder.mRequestApi.buildSignedHeaders(finalHeaders, body)
    }

    /**
     * 开关 HTTP 请求和响应的日志输出。
     *
     * @param open 是否输出日志
     */
    @JvmStatic
    fun setDebug(open: Boolean) {
        // Sets a flag on the logger's config object, not on a single client.
        HttpLogger.config.isDebug = open
    }

    private fun buildHeaders(
        secretKey: String,
        headers: Map<String, String>?
    ): HashMap<String, String> {
        // The secret goes in first and the caller's headers are copied after it, so a caller
        // header named appSecrete overwrites the secret. Null headers give a map that holds only
        // the secret.
        return HashMap<String, String>().apply {
            this[APP_SECRETE_KEY] = secretKey
            headers?.forEach {
                this[it.key] = it.value
            }
        }
    }
}
