package com.heytap.httpdns.webkit.extension.api

/**
 * 处理请求 Header 逻辑
 *
 */
interface HeaderInterceptor2 {

    /**
     * 处理响应 Header 逻辑
     *
     * @param url 连接
     * @param rspHeader 响应 Header
     */
    fun handleResponseHeader(url: String, rspHeader: Map<String, String>)

    /**
     * 往请求 Header 添加参数
     *
     * @param url 连接
     * @param oldHeader 原始请求 Header
     */
    fun addRequestHeaders(url: String, oldHeader: Map<String, String>): Map<String, String>
}
