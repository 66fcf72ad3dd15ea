/*
 * For URLs that contain path(), collects the query values of the names in paramNames() and appends
 * one encoded parameter that buildParam builds from them.
 */
package app.network.filter

import okhttp3.Request

/**
 * 根据请求url query 内容修改request query内容
 */
interface RequestQueryFilter : RequestFilter {

    /**
     * A substring match, so a URL containing the path anywhere matches.
     */
    override fun matchesUrl(url: String): Boolean = url.contains(path())

    override fun filterRequest(request: Request): Request {
        val paramsToUpdate = paramNames().toMutableSet()
        val paramsRemoved = mutableMapOf<String, String?>()
        val oldUrl = request.url()
        oldUrl.queryParameterNames().forEach { paramName ->
            if (paramsToUpdate.remove(paramName)) {
                paramsRemoved[paramName] = oldUrl.queryParameter(paramName)
            }
        }
        return if (paramsRemoved.isEmpty()) {
            request
        } else {
            val pair = buildParam(paramsRemoved)
            // The old parameters stay: ?a=1 with paramNames {a} keeps a=1 and adds the built pair.
            val newRequest = request.newBuilder().url(
                request.url().newBuilder().addEncodedQueryParameter(pair.first, pair.second).build()
            ).build()
            newRequest
        }
    }

    /**
     * url path
     */
    fun path(): String

    /**
     * 需要替换或者添加的参数名集合
     */
    fun paramNames(): Set<String>

    /**
     * 构建需要替换或者添加的参数,
     * @param params url从url中获取的参数键值对集合
     */
    fun buildParam(params: Map<String, String?>): Pair<String, String>
}
