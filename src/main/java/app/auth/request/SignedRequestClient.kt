/*
 * Signs and sends HTTP POST requests. Caller headers are merged with per-app common headers and a
 * body MD5 is added, then signHeaders swaps the secret and the digest for an msp-sign value.
 * postJson signs a JSON-encoded param map through buildSignResult, and postBytes signs raw bytes
 * through buildSignedHeaders. Both sign on the calling thread and send through HttpUtils.request
 * on AsyncExecutors.ioExecutor, and SignedResponseCallback uses isAllowedUrl to decide whether to
 * unpack the reply. The commonHeaders map is shared by every call, and its timestamp is rewritten
 * each time headers are built.
 */
package app.auth.request

import android.content.Context
import android.text.TextUtils
import async.AsyncExecutors
import app.net2.HttpUtils
import app.security.AppSignatureHelper
import app.security.Md5Util
import com.heytap.msp.util.APISignUtils
import com.heytap.mspsdk.auth.api.data.SignResult
import com.heytap.mspsdk.auth.api.inter.AuthCallback
import httplog.AuthLogger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.SortedMap
import java.util.TreeMap
import kotlin.text.Charsets
import org.json.JSONObject

class SignedRequestClient(context: Context) {

    val logTag = "RequestApiImpl"
    private val timestampHeaderKey = "msp-timestamp"
    private val signHeaderKey = "msp-sign"
    private val bodyKey = "body"
    private val authTypeKey = "authType"

    /**
     * Only these header names, when present and non-empty, enter the signed string. msp-serviceId
     * and msp-serviceNum are signed only if the caller passes them.
     */
    private val signedParamNames = ArrayList<String>()
    private val commonHeaders = HashMap<String, String>()
    // 以下地址的响应会按 code/data/message 解包
    private val baseUrls = ArrayList<String>()

    init {
        signedParamNames.add("msp-appSign")
        signedParamNames.add("msp-appPackage")
        signedParamNames.add("msp-timestamp")
        signedParamNames.add("msp-serviceId")
        signedParamNames.add("msp-serviceNum")

        // App signature and package are fixed per instance; timestamp and authType are added later
        // by getCommonHeaders.
        commonHeaders["msp-appSign"] = AppSignatureHelper.getAppSignature(context, context.packageName)
        commonHeaders["msp-appPackage"] = context.packageName
        baseUrls.add("https://staging.example/api/")
        baseUrls.add("https://gateway.example/api")
    }


    @Deprecated("Use auth(url, headerMap, body, callBack) instead")
    fun postJson(
        url: String,
        headerMap: Map<String, String>,
        params: Map<String, Any>,
        callBack: AuthCallback<String?>
    ) {
        val signResult = buildSignResult(headerMap, params)
        AsyncExecutors.ioExecutor.execute {
            sendSignedJsonRequest(url, signResult, callBack)
        }
    }


    fun postBytes(
        url: String,
        headerMap: Map<String, String>,
        body: ByteArray,
        callBack: AuthCallback<ByteArray?>
    ) {
        val finalHeaders = buildSignedHeaders(headerMap, body)
        AsyncExecutors.ioExecutor.execute {
            sendRawRequest(url, finalHeaders, body, callBack)
        }
    }

    fun buildSignedHeaders(
        headerMap: Map<String, String>,
        body: ByteArray
    ): Map<String, String> {
        // Common headers are put after the caller's, so on a shared key such as msp-timestamp the
        // client's value wins.
        val commonHeaders = getCommonHeaders()
        val finalHeaders: SortedMap<String, String> = TreeMap()
        finalHeaders.putAll(headerMap)
        finalHeaders.putAll(commonHeaders)

        // A NoSuchAlgorithmException is rethrown unchecked on the calling thread, before any async
        // work starts.
        val signatureText = try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(body)
            Md5Util.digestToHex32(md5.digest())
        } catch (exception: NoSuchAlgorithmException) {
            throw RuntimeException(exception.message)
        }
        // body 的 md5 参与签名
        signatureText?.let { finalHeaders[bodyKey] = it }
        // Unlike buildSignResult, this keeps a Content-Type the caller supplied; the JSON type is
        // only a fallback.
        if (TextUtils.isEmpty(finalHeaders["Content-Type"])) {
            finalHeaders["Content-Type"] = "application/json; charset=utf-8"
        }
        signHeaders(finalHeaders)
        return finalHeaders
    }

    private fun sendSignedJsonRequest(
        url: String,
        signResult: SignResult,
        callBack: AuthCallback<String?>,
    ) {
        // Sends exactly the text whose digest was signed in buildSignResult, encoded as UTF-8.
        val finalHeaders = signResult.headerMap
        val mSinResult = signResult.bodyText
        HttpUtils.request(
            url,
            finalHeaders,
            mSinResult?.toByteArray(Charsets.UTF_8),
            String::class.java,
            SignedResponseCallback(this, url, String::class.java, callBack as AuthCallback<Any?>)
        )
    }

    private fun sendRawRequest(
        url: String,
        finalHeaders: Map<String, String>,
        body: ByteArray,
        callBack: AuthCallback<ByteArray?>
    ) {
        HttpUtils.request(
            url,
            finalHeaders,
            body,
            ByteArray::class.java,
            SignedResponseCallback(this, url, ByteArray::class.java, callBack as AuthCallback<Any?>)
        )
    }

    fun isAllowedUrl(url: String): Boolean {
        return baseUrls.any { url.startsWith(it) }
    }

    fun buildSignResult(
        headerMap: Map<String, String>,
        params: Map<String, Any>,
    ): SignResult {
        val commonHeaders: Map<String, String> = getCommonHeaders()
        val finalHeaders: TreeMap<String, String> = TreeMap()
        finalHeaders.putAll(headerMap)
        finalHeaders.putAll(commonHeaders)
        // The JSON text is built once and serves both as the digest input and as the body stored
        // in SignResult for sending.
        val mSinResult: String = JSONObject(params).toString()
        val md5Hex32Str: String = Md5Util.md5(mSinResult)
        finalHeaders[bodyKey] = md5Hex32Str
        finalHeaders["Content-Type"] = "application/json; charset=utf-8"
        signHeaders(finalHeaders)
        val signResult = SignResult(finalHeaders, mSinResult)
        return signResult
    }

    private fun getCommonHeaders(): Map<String, String> {
        // Writes into the shared map, so the returned reference carries the newest timestamp for
        // every later caller.
        commonHeaders[timestampHeaderKey] = System.currentTimeMillis().toString()
        commonHeaders[authTypeKey] = "MSP-Sign"
        return commonHeaders
    }

    /**
     * 用白名单中的 header 与 body 摘要计算签名，写入 msp-sign，并移除 appSecrete 与 body
     *
     * @param headerMap 待签名的 headers，会被原地修改
     */
    fun signHeaders(headerMap: SortedMap<String, String>) {
        // The TreeMap orders keys so the joined string is deterministic. For body=abc,
        // msp-appPackage=p, msp-appSign=s and msp-timestamp=t it yields
        // body=abc&msp-appPackage=p&msp-appSign=s&msp-timestamp=t.
        val checkSignMap = TreeMap<String, String?>()
        for (key in headerMap.keys) {
            val value = headerMap[key] ?: continue
            if (value.isNotEmpty() && signedParamNames.contains(key)) {
                checkSignMap[key] = value
            }
        }
        // body is added outside the whitelist check, so the digest enters the signed string even
        // though body is not a listed name.
        checkSignMap[bodyKey] = headerMap[bodyKey]
        val paramSignStr = StringBuilder()
        for ((key, value) in checkSignMap) {
            if (paramSignStr.isNotEmpty()) paramSignStr.append("&")
            paramSignStr.append(key).append("=").append(value)
        }
        AuthLogger.i(logTag, "paramSignStr = $paramSignStr")
        // The secret comes from the caller's headers and is used only here. It and the digest are
        // removed afterwards so neither is sent as a header.
        val sign = APISignUtils.dsdao(headerMap["appSecrete"], paramSignStr.toString())
        headerMap.remove("appSecrete")
        headerMap.remove(bodyKey)
        headerMap[signHeaderKey] = sign
    }


}
