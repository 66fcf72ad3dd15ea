package com.heytap.login.webservice

import java.io.IOException

/**
 * Thrown when a call still answers "session expired" after the allowed number of re-logins;
 * result is the last answer (a BaseResult or a Retrofit Response).
 */
class RetryExhaustedException @JvmOverloads constructor(
    message: String = "Login retry too many Times",
    val result: Any? = null
) : IOException(message)

/**
 * Thrown for the server-error code (1502): the call is retried, but no re-login is started.
 */
class ServerErrorException @JvmOverloads constructor(
    message: String = "server error"
) : IOException(message)

/**
 * Thrown for the token-expired codes (1401, 1404); userCenter says whether the account token
 * must be refreshed from the user center before signing in again.
 */
class TokenExpiredException @JvmOverloads constructor(
    private val userCenter: Boolean = true,
    message: String = "token expired"
) : IOException(message) {

    fun getUserCenter(): Boolean = userCenter
}
