package com.heytap.login

/**
 * Where a plain trace message of the login flow is written.
 */
interface TraceUploader {
    fun upload(message: String)
}
