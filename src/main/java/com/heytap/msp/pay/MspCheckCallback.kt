package com.heytap.msp.pay

/** Gets the result of a pay request's check. */
interface MspCheckCallback {
    fun onDone(payPerResponse: PayPerResponse)
}
