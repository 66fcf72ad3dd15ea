/*
 * Checks whether a nullable string starts with the http or https scheme.
 */
package net.norvilor

import com.heytap.common.util.default

private const val HTTP_PREFIX = "http://"
private const val HTTPS_PREFIX = "https://"

/**
 * 判断 [url] 是否为 HTTP/HTTPS 协议的 URL。
 */
fun isHttpUrl(url: String?): Boolean {
    return url?.startsWith(HTTP_PREFIX, true).default() ||
            url?.startsWith(HTTPS_PREFIX, true).default()
}
