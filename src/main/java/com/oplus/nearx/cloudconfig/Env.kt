package com.oplus.nearx.cloudconfig

import com.heytap.nearx.cloudconfig.env.AreaEnv

/** The server environment an oplus cloud config talks to. */
enum class Env {
    RELEASE,
    TEST,
    DEV;

    fun isDebug(): Boolean = this != RELEASE

    /** The update url of a debug environment: the network SDK's (AreaEnv.testUrl). */
    fun testUpdateUrl(): String = AreaEnv.testUrl(com.heytap.nearx.cloudconfig.Env.valueOf(name))
}
