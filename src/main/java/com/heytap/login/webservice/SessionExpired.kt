package com.heytap.login.webservice

import java.io.IOException

/**
 * Thrown when the server answers that the login session has expired (code 1403); callers treat
 * it as "sign in again".
 */
class SessionExpired @JvmOverloads constructor(
    message: String = "session expired",
    val code: Int = CODE
) : IOException(message) {

    companion object {
        const val CODE = 1403
    }
}
