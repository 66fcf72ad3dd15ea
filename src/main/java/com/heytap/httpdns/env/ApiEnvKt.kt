/*
 * Classifies an ApiEnv value: DEV and TEST count as debug, and only RELEASE counts as release.
 */
package com.heytap.httpdns.env

internal fun ApiEnv.isDebug(): Boolean = when (this) {
    ApiEnv.DEV, ApiEnv.TEST -> true
    else -> false
}

internal fun ApiEnv.isRelease(): Boolean = when (this) {
    ApiEnv.RELEASE -> true
    else -> false
}
