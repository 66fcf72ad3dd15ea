/*
 * Base OkHttp interceptor that rewrites each request with the first RequestFilter whose URL
 * matches, then proceeds. Unmatched requests go through unchanged.
 */
package app.interceptor

import app.network.filter.RequestFilter
import okhttp3.Interceptor
import okhttp3.Response

abstract class RoutingInterceptor: Interceptor {
    private val filters = mutableListOf<RequestFilter>()

    /**
     * createInterceptors runs in the base constructor, before any subclass fields are initialized.
     */
    init {
        filters.addAll(createInterceptors())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        for (filter in filters) {
            if (filter.matchesUrl(request.url().toString())) {
                request = filter.filterRequest(request)
                break
            }
        }
        val response = chain.proceed(request)
        return response
    }

    abstract fun createInterceptors(): List<RequestFilter>
}
