package com.heytap.msp.sdk

/** The pay kit's server environments, as PaySdk.setEnv hands them to the env config. */
enum class PayEnv(private val env: String) {
    RELEASE("release"),
    TEST("test"),
    DEV("dev");

    fun getEnv(): String = env
}
