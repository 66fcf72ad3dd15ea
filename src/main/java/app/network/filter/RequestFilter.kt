/*
 * Contract for rewriting requests: matchesUrl selects URLs, and filterRequest returns the request
 * to send or throws IOException.
 */
package app.network.filter

import java.io.IOException

import okhttp3.Request

interface RequestFilter {

    /**
     * matchesUrl 判断url是否匹配过滤条件
     */
    fun matchesUrl(url: String): Boolean

    /**
     * filterRequest 过滤请求 request
     */
    @Throws(IOException::class)
    fun filterRequest(request: Request): Request
}
