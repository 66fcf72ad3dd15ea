package com.heytap.login

// Only run the block if the user is logged in
fun runIfLoggedIn(block: () -> Unit) {
    // Checks the login state once, before running. The block runs on the caller's thread.
    if (LoginManager.instance.isLocalLogin) {
        block()
    }
}
