package com.heytap.login.webservice

import com.heytap.struct.webservice.opb.BaseResult
import java.io.IOException

/**
 * Thrown when the server answers that the login session has expired (code 1403); result is the
 * answer that said so. Callers treat it as "sign in again".
 */
class SessionExpired @JvmOverloads constructor(
    message: String = "session expired",
    val result: BaseResult<*>? = null
) : IOException(message) {

    companion object {
        const val CODE = 1403
    }
}
