package com.heytap.httpdns.env

/** Which DNS servers the app talks to: the release servers, the test servers or development ones. */
enum class ApiEnv {
    RELEASE,
    TEST,
    DEV
}
