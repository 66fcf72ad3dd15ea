/*
 * OkHttp interceptor that rewrites each outgoing request. It copies the non-empty entries of
 * headers onto the request and adds a TK header derived from adjusted time and the original URL.
 * It then appends the non-empty entries of commonParas as query parameters before passing the
 * rebuilt request on.
 */
package com.letv.android.sdk.http

import android.text.TextUtils

import com.letv.android.sdk.LetvPlayerSDK
import com.letv.android.sdk.utils.EncryptUtils
import com.letv.android.sdk.utils.LogInfo

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    /**
     * Entries whose key or value is empty are skipped when applied.
     */
    var headers = HashMap<String, String>()
    var commonParas = HashMap<String, String>()

     override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // Common headers parameters
        prepareCommonParams()
        var entry: Map.Entry<String, String>
        val iterator = headers.entries.iterator()
        while (iterator.hasNext()) {
            entry = iterator.next()
            if (entry != null && !TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(entry.value)) {
                requestBuilder.header(entry.key, entry.value);
            }
        }

        //add tk
        var url = chain.request().url().url().toString()

        LogInfo.log("sam", "\n\n request url=$url \n\n")
        // Current Unix seconds minus LetvPlayerSDK's timeOffset (e.g. 1000 − 3 = 997) is combined
        // with the URL as it stood before commonParas are added.
        val tk = EncryptUtils.letvEncrypt(System.currentTimeMillis() / 1000 - LetvPlayerSDK.newInstance().timeOffset, url)
        requestBuilder.header("TK", tk)
        LogInfo.log("sam", "\n\n TK=$tk \n\n")
        // Common request parameters
        val brandedUrlBuilder = request.url().newBuilder()
        // Scheme and host are kept as they were; only query parameters can change.
        brandedUrlBuilder.scheme(request.url().scheme()).host(request.url().host())
        var paraEntry: Map.Entry<String, String>
        val paraIterator = commonParas.entries.iterator()
        while (paraIterator.hasNext()) {
            paraEntry = paraIterator.next()
            if (paraEntry != null && !TextUtils.isEmpty(paraEntry.key) && !TextUtils.isEmpty(paraEntry.value)) {
                brandedUrlBuilder.addQueryParameter(paraEntry.key, paraEntry.value);
            }
        }
        // Method and body carry over unchanged before the URL is replaced.
        requestBuilder.method(request.method(), request.body())
        requestBuilder.url(brandedUrlBuilder.build())
        return chain.proceed(requestBuilder.build())
    }

    fun prepareCommonParams() {

    }
}
