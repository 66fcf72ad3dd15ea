/*
 * Builds request URLs from annotations. getBaseUrl picks an address list from the domain class's
 * @BaseUrl by environment. getFullUrl joins that address with the method's Retrofit @POST or @GET
 * path. POST is checked first, and whether it is present decides the returned flag.
 */
package com.heytap.unifiedcomment.webservice

import com.heytap.struct.webservice.BaseUrl
import app.config9.LogDispatcher
import retrofit2.http.GET
import retrofit2.http.POST
import java.lang.reflect.Method

object UnifiedUrlHelper {
    private const val TAG = "UnifiedUrlHelper"

    fun getBaseUrl(unifiedRequestBundle: UnifiedRequestBundle<*>): String? {
        val baseUrl: BaseUrl = unifiedRequestBundle.domainClass.getAnnotation(BaseUrl::class.java)
                ?: throw IllegalArgumentException("class need Annotation @BaseUrl value")
        if (baseUrl.value.isEmpty()) {
            throw IllegalArgumentException("class need Annotation @BaseUrl value")
        }
        // env 1, 2 and 3 pick pre_rls, test and dev; any other value, including 0, uses value.
        var urlList: List<String?> = when (unifiedRequestBundle.env) {
           1 -> {
                baseUrl.pre_rls.toList()
            }
            2 -> {
                baseUrl.test.toList()
            }
            3 -> {
                baseUrl.dev.toList()
            }
            else -> {
                baseUrl.value.toList()
            }
        }

        // An empty per-environment list falls back to value, which was checked non-empty above.
        if (urlList.isEmpty()) {
            urlList = baseUrl.value.toList()
        }
        // The array is read as a pair: index 0 is the https address and index 1 the http one; the
        // log tolerates a missing http entry.
        LogDispatcher.logInfo(TAG, "getBaseUrl." + "https:" + urlList[0] + ",http:" + urlList.getOrNull(1))

        return if (unifiedRequestBundle.useHttps) {
            urlList[0]
        } else {
            // Non-https needs a second entry; a one-element list throws IndexOutOfBoundsException
            // here.
            urlList[1]
        }

    }

    /**
     * @return Pair<String, Boolean> String:最终的url地址. Boolean:true ：post;false:get.
     */
    fun getFullUrl(method: Method, unifiedRequestBundle: UnifiedRequestBundle<*>): Pair<String, Boolean> {
        var baseUrl = getBaseUrl(unifiedRequestBundle) ?: ""
        LogDispatcher.logInfo(TAG, "unifiedBaseUrl=$baseUrl")
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length - 1)
        }
        if (baseUrl.isBlank()) {
            throw IllegalArgumentException("Missing base url!")
        }
        val isPost: Boolean
        var relativeUrl = method.getAnnotation(POST::class.java)?.value
        // An empty @POST value counts as GET.
        isPost = !relativeUrl.isNullOrEmpty()
        LogDispatcher.logInfo(TAG, "relativeUrl=$relativeUrl")
        if (relativeUrl.isNullOrEmpty()) {
            relativeUrl = method.getAnnotation(GET::class.java)?.value
        }
        if (relativeUrl == null) {
            relativeUrl = ""
        }
        // A lone "/" is kept because its length is 1, so it passes the empty check and yields the
        // base followed by "//".
        if (relativeUrl.length > 1 && relativeUrl.startsWith("/")) {
            relativeUrl = relativeUrl.substring(1)
        }
        if (relativeUrl.isEmpty()) {
            throw IllegalArgumentException("Missing either POST or GET URL parameter")
        }

        val fullUrl = "$baseUrl/$relativeUrl"

        LogDispatcher.logInfo(TAG, "[isPost=$isPost] getFullUrl: $fullUrl")
        return Pair(fullUrl, isPost)
    }
}
