package com.heytap.unified.login_framework

class LoginStatus {
    /**
     * Defaults describe a successful, not cancelled, logged-out status.
     */
    var success = true
    var cancelled = false
    var loggedIn = false
    var data: Any? = null

    /** Whether the user's age was verified along with the login. */
    var isAgeVerified = false
}
