package app.callback

/**
 * Answer of a user-info (login token) request: the token when the user is logged in, or the
 * reason it failed.
 */
interface UserInfoListener {
    fun onSuccess(token: String)

    fun onFail(error: String)
}
