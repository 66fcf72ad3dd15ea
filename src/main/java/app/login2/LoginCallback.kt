/*
 * Callbacks for a login flow: start, cancellation and two nullable integer result codes.
 */
package app.login2

interface LoginCallback {
    fun onLoginStarted()

    fun onLoginCancelled()

    fun onUniformLoginResult(uniformLoginRet: Int?)

    fun onAccountInfoResult(accountInfoRet: Int?)
}
