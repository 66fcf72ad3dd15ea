/*
 * String constants for the dev, test, local and production hosts that the BaseUrl annotations
 * reference.
 */
package app.comment.service

object UrlConstants {
    /**
     * 评论开发环境域名
     */
    const val DEV_COMMENT_HOST = "http://comment-dev.example"
    /**
     * This is the only host here that ends with a trailing slash.
     */
    const val TEST_CLIENT_HOST = "http://comment-test.example/"
    const val PROD_HOST_HTTPS = "https://video-api.example"
    const val PROD_HOST_HTTP = "http://video-api.example"
    const val LOCAL_BROWSER_HOST = "http://comment-local.example"
    /**
     * These ALT hosts hold the same strings as PROD_HOST_HTTPS and PROD_HOST_HTTP.
     */
    const val ALT_PROD_HOST_HTTPS = "https://video-api.example"
    const val ALT_PROD_HOST_HTTP = "http://video-api.example"
}
