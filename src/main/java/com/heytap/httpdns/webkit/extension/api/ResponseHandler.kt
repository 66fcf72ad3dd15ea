package com.heytap.httpdns.webkit.extension.api

/**
 * Reports whether a request to ip for url succeeded, judged by rspCode.
 */
interface ResponseHandler {
    /**
     * 判断 url 访问那个 ip 是否成功
     *
     * @param url 连接
     * @param ip ip
     * @param rspCode 返回码
     * @param rspHeader 响应 Header
     */
    fun handleResponse(url: String, ip: String, rspCode: Int, rspHeader: Map<String, String>)
}
