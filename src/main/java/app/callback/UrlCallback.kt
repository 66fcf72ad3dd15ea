/*
 * Receives either a resolved URL or a failure code with its message.
 */
package app.callback

interface UrlCallback {
    fun onReceiveUrl(url: String)
    fun onFailed(errCode: Int, errMsg: String)
}
