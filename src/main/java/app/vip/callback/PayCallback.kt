/*
 * Callback contract reporting a payment outcome as success or failure.
 */
package app.vip.callback

interface PayCallback {

    fun onSuccess(isLogin: Boolean, openPayPanel: Int)

    fun onFail(message: String)
}
