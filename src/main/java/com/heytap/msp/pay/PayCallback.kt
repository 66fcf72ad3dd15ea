package com.heytap.msp.pay

/** Gets a pay call's outcome from PayHandler. */
fun interface PayCallback {
    fun onCall(response: PayPerResponse)
}
