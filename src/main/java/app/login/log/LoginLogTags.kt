/*
 * Prefixes login log tags so that all login logs share one tag namespace.
 */
package app.login.log

/**
 * 日志统一前缀
 *
 */
object LoginLogTags {

    /**
     * For example, buildTag("Auth") returns "LoginSDK.Auth".
     */
    fun buildTag(tag: String): String {
        return "LoginSDK.$tag"
    }
}
