/*
 * Runs a block and returns its result, logging any Throwable and returning null instead.
 */
package com.oplus.base.utils

import com.oplus.base.global.Logger2

object Safe {

    private const val TAG = "Safe"

    fun <T> call(block: () -> T): T? {
        return runCatching { block() }.getOrElse {
            Logger2.error("Safe", { "call err: " }, it)
            null
        }
    }
}
