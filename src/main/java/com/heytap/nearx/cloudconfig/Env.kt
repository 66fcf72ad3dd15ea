package com.heytap.nearx.cloudconfig

import com.heytap.nearx.cloudconfig.env.AreaEnv

/** The server environment a [CloudConfigCtrl] talks to. */
enum class Env(val value: Int) {
    RELEASE(0),
    TEST(1),
    DEV(2);

    fun isDebug(): Boolean = this != RELEASE

    /** Update url used by debug environments (see [AreaEnv.testUrl]). */
    fun testUpdateUrl(): String = AreaEnv.testUrl(this)
}
