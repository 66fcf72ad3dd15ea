package com.heytap.login.usercenter

/**
 * Thrown when the user center hands back a state the login flow cannot use.
 */
class UserCenterException(message: String) : RuntimeException(message)
