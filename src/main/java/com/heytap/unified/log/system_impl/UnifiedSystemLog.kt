/*
 * Logger2 implementation that drops verbose, debug, info and warning messages and forwards only
 * errors to Android's Log.e.
 */
package com.heytap.unified.log.system_impl

import android.util.Log
import app.config9.Logger2

class UnifiedSystemLog : Logger2 {

    override fun v(tag: String, text: String) {
    }

    override fun d(tag: String, text: String) {
    }

    override fun i(tag: String, text: String) {
    }

    override fun w(tag: String, text: String) {
    }

    override fun e(tag: String, text: String) {
        Log.e(tag, text)
    }
}
