package com.heytap.httpdns.webkit.extension.api

/**
 * 重定向处理逻辑
 */
interface RedirectFollowUpHandler {

    /**
     * 是否需要重定向拦截
     *
     * @param url url 连接
     * @param rspCode 返回码
     * @param rspHeader 响应 Header
     * @return 返回重定向 Url 和重定向 Header 不需要重定向的时候返回 null
     */
    fun handleRedirect(url: String, rspCode: Int, rspHeader: Map<String, String>): RedirectRequest?
}
