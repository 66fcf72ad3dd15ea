/*
 * Supplies a Handler bound to the given Looper for callers.
 */
package com.oplus.base.global

import android.os.Handler
import android.os.Looper

interface HandlerProvider {
    fun obtainHandler(looper: Looper): Handler
}
