package com.heytap.login.usercenter

/**
 * Receives an account token (H5 or SDK token) or the failure to get one.
 */
typealias TokenListener = LoginCallback
