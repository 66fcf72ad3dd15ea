/*
 * getDefaultText returns an empty string for any item; reset and release have empty bodies.
 */
package app.feed4

/**
 * 默认返回空文本
 */
fun getDefaultText(feedItem: FeedItem): String? = ""

fun reset() {

}

fun release() {

}
